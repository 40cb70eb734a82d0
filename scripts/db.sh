#!/usr/bin/env bash
# The project's private MariaDB 10.11 (Oracle mode) on 127.0.0.1:13306, data under target/mariadb.
#   bash scripts/db.sh start            start it (installs mariadb-server where missing, creates the
#                                       data directory, database brvs and user brvs/brvs, and loads
#                                       002_br's db/schema.sql and db/data.sql when they changed)
#   bash scripts/db.sh start --reload   the same, and load schema and data again in any case
#   bash scripts/db.sh stop             stop the server that start started
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
DIR="$ROOT/target/mariadb"
CNF="$DIR/my.cnf"
PIDFILE="$DIR/mariadb.pid"
SOCK="$DIR/mariadb.sock"
SQL="$ROOT/002_br/src/main/resources/db"
PORT=13306

running() { [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null; }
client() { mariadb --no-defaults --socket="$SOCK" -uroot "$@"; }

stop() {
  running || { echo "db: not running"; return 0; }
  local pid; pid=$(cat "$PIDFILE")
  kill "$pid"
  for _ in $(seq 60); do kill -0 "$pid" 2>/dev/null || { echo "db: stopped"; return 0; }; sleep 1; done
  echo "db: server $pid did not stop" >&2; return 1
}

start() {
  PATH="$PATH:/usr/sbin:/sbin"
  if ! command -v mariadbd >/dev/null && ! command -v mysqld >/dev/null; then
    SUDO=""; [ "$(id -u)" -ne 0 ] && SUDO=sudo
    $SUDO apt-get update -qq
    $SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
  fi
  local server; server=$(command -v mariadbd || command -v mysqld)
  local asuser=""; [ "$(id -u)" -eq 0 ] && asuser="user=root"
  mkdir -p "$DIR"
  cat > "$CNF" <<EOF
[mysqld]
$asuser
datadir=$DIR/data
socket=$SOCK
pid-file=$PIDFILE
port=$PORT
bind-address=127.0.0.1
lower_case_table_names=1
sql_mode=ORACLE
character-set-server=utf8mb4
log-error=$DIR/mariadb.err
EOF
  if [ ! -d "$DIR/data/mysql" ]; then
    rm -rf "$DIR/data" "$DIR/loaded.sum"
    mariadb-install-db --defaults-file="$CNF" --auth-root-authentication-method=normal \
      --skip-test-db >"$DIR/install.log" 2>&1 || { cat "$DIR/install.log" >&2; exit 1; }
  fi
  if ! running; then
    setsid "$server" --defaults-file="$CNF" </dev/null >/dev/null 2>&1 &
    for _ in $(seq 60); do client -e "SELECT 1" >/dev/null 2>&1 && break; sleep 1; done
    client -e "SELECT 1" >/dev/null || { tail -20 "$DIR/mariadb.err" >&2; exit 1; }
  fi
  client -e "CREATE DATABASE IF NOT EXISTS brvs;
    CREATE USER IF NOT EXISTS 'brvs'@'localhost' IDENTIFIED BY 'brvs';
    CREATE USER IF NOT EXISTS 'brvs'@'127.0.0.1' IDENTIFIED BY 'brvs';
    GRANT ALL ON brvs.* TO 'brvs'@'localhost'; GRANT ALL ON brvs.* TO 'brvs'@'127.0.0.1';"
  local sum; sum=$(cat "$SQL/schema.sql" "$SQL/data.sql" | md5sum | cut -d' ' -f1)
  if [ "${1:-}" = "--reload" ] || [ "$(cat "$DIR/loaded.sum" 2>/dev/null)" != "$sum" ]; then
    client -e "DROP DATABASE brvs; CREATE DATABASE brvs;"
    client brvs < "$SQL/schema.sql"
    client brvs < "$SQL/data.sql"
    echo "$sum" > "$DIR/loaded.sum"
    echo "db: schema and data loaded"
  fi
  echo "db: running on 127.0.0.1:$PORT (database brvs, user brvs)"
}

case "${1:-}" in
  start) start "${2:-}" ;;
  stop) stop ;;
  *) echo "usage: $0 start [--reload] | stop" >&2; exit 2 ;;
esac
