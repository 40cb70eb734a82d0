#!/usr/bin/env bash
# Builds the WAR and starts the program in its host.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -DskipTests package
echo "Built 006_web/target/web-1.0.war"
