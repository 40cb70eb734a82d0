#!/usr/bin/env bash
# Builds every module and runs all tests: the unit tests against MariaDB and the in-process
# stand-ins, then the HTTP tests (*IT) against the program started in Payara.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh start
trap 'bash scripts/start.sh stop' EXIT
mvn -B -q install
BR_SKIP_BUILD=1 bash scripts/start.sh
mvn -B -q -pl 006_web -Pit verify -Dbr.baseUrl=http://127.0.0.1:8080
