create table if not exists sys_log (
	id bigint auto_increment primary key,
	log_type varchar(20) not null,
	content clob,
	create_time timestamp default current_timestamp
);
