#!/usr/bin/env bash
# Builds every module and runs all tests. Starts first what the tests need.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q install
