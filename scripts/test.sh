#!/usr/bin/env bash
# Builds every module and runs all tests. Starts first what the tests need.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh start
trap 'bash scripts/db.sh stop' EXIT
mvn -B -q install
