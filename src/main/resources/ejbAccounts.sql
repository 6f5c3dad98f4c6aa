create table if not exists ejbAccounts (
    id varchar(64) primary key,
    bal double precision
)
