CREATE TABLE IF NOT EXISTS tb_user (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    nick_name VARCHAR(64),
    head_image VARCHAR(512),
    phone_num VARCHAR(11) UNIQUE,
    open_id VARCHAR(128) UNIQUE,
    token VARCHAR(64),
    cash BIGINT NOT NULL DEFAULT 0,
    be_like BIGINT NOT NULL DEFAULT 0,
    fake TINYINT NOT NULL DEFAULT 0,
    gmt_create DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS tb_hot_key (
    keyword VARCHAR(64) NOT NULL PRIMARY KEY,
    heat BIGINT NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS tb_user_follow (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT NOT NULL,
    follow_user_id BIGINT NOT NULL,
    UNIQUE KEY uk_follow (user_id, follow_user_id),
    KEY idx_follow_user (follow_user_id)
);

CREATE TABLE IF NOT EXISTS tb_visit (
    user_id BIGINT NOT NULL,
    visitor_user_id BIGINT NOT NULL,
    visit_time DATETIME(3) NOT NULL,
    PRIMARY KEY (user_id, visitor_user_id)
);

CREATE TABLE IF NOT EXISTS tb_user_like_tag (
    user_id BIGINT NOT NULL,
    sort INT NOT NULL,
    tag_id INT NOT NULL,
    PRIMARY KEY (user_id, sort)
);

CREATE TABLE IF NOT EXISTS tb_withdraw_order (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT NOT NULL,
    cash BIGINT NOT NULL,
    channel INT NOT NULL,
    status INT NOT NULL,
    gmt_create DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3),
    KEY idx_user (user_id)
);

CREATE TABLE IF NOT EXISTS tb_withdraw_process (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    order_id BIGINT NOT NULL,
    status INT NOT NULL,
    remark VARCHAR(255),
    gmt_create DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3),
    KEY idx_order (order_id)
) DEFAULT CHARSET = utf8mb4;
