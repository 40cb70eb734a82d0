#!/usr/bin/env bash
# Starts or stops the EMR SOAP service stand-in (stubs/standins: gov.va.med.standin.emr.EmrStandin, not the
# EMR service) at http://127.0.0.1:19450/EMRService (or port $EMR_STANDIN_PORT). It needs the JAX-WS runtime
# and the EMR client classes (004_vdif): Maven compiles them and writes the class path.
# Pid file, class path and log: target/emr-standin.pid, .cp, .log.
# Usage: bash scripts/emr-standin.sh start|stop
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${EMR_STANDIN_PORT:-19450}"
PID_FILE=target/emr-standin.pid
CP_FILE=target/emr-standin.cp
LOG=target/emr-standin.log
mkdir -p target

running() {
	[ -f "$PID_FILE" ] && kill -0 "$(cat "$PID_FILE")" 2>/dev/null
}

case "${1:-}" in
start)
	if running; then
		echo "EMR stand-in already running (pid $(cat "$PID_FILE"))"
		exit 0
	fi
	# each module of the reactor writes its own target/emr-standin.cp; the stand-in's is stubs/standins'
	mvn -B -q -pl stubs/standins -am compile dependency:build-classpath -DincludeScope=runtime \
		-Dmdep.outputFile="$CP_FILE"
	CP="stubs/standins/target/classes:$(cat "stubs/standins/$CP_FILE")"
	JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
	nohup "$JAVA" -cp "$CP" gov.va.med.standin.emr.EmrStandin "$PORT" >"$LOG" 2>&1 &
	echo $! >"$PID_FILE"
	for _ in $(seq 1 100); do
		if (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; then
			echo "EMR stand-in started on http://127.0.0.1:$PORT/EMRService (pid $(cat "$PID_FILE"), log $LOG)"
			exit 0
		fi
		if ! running; then
			break
		fi
		sleep 0.2
	done
	echo "EMR stand-in did not start, see $LOG" >&2
	exit 1
	;;
stop)
	if running; then
		kill "$(cat "$PID_FILE")"
		for _ in $(seq 1 50); do
			running || break
			sleep 0.1
		done
		echo "EMR stand-in stopped"
	else
		echo "EMR stand-in not running"
	fi
	rm -f "$PID_FILE"
	;;
*)
	echo "usage: $0 start|stop" >&2
	exit 2
	;;
esac
