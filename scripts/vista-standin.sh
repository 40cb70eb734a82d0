#!/usr/bin/env bash
# Starts or stops the VistA stand-in (stubs/standins: gov.va.med.standin.vista.VistaStandin, not VistA)
# on 127.0.0.1:19430 (or $VISTA_STANDIN_PORT). Pid file and log: target/vista-standin.pid, .log.
# Usage: bash scripts/vista-standin.sh start|stop
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${VISTA_STANDIN_PORT:-19430}"
PID_FILE=target/vista-standin.pid
LOG=target/vista-standin.log
mkdir -p target

running() {
	[ -f "$PID_FILE" ] && kill -0 "$(cat "$PID_FILE")" 2>/dev/null
}

case "${1:-}" in
start)
	if running; then
		echo "VistA stand-in already running (pid $(cat "$PID_FILE"))"
		exit 0
	fi
	# the newest build of the class: a module build folder (target*/classes) or the reactor's jar
	CP=""
	for f in $(ls -td stubs/standins/target*/classes/gov/va/med/standin/vista/VistaStandin.class stubs/standins/target*/standins-*.jar 2>/dev/null || true); do
		case "$f" in
		*.jar) grep -qa gov/va/med/standin/vista/VistaStandin.class "$f" || continue; CP="$f" ;;
		*) CP="${f%/gov/va/med/standin/vista/VistaStandin.class}" ;;
		esac
		break
	done
	if [ -z "$CP" ]; then
		echo "VistA stand-in not built: run mvn -B -pl stubs/standins compile (or package) first" >&2
		exit 1
	fi
	JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
	nohup "$JAVA" -cp "$CP" gov.va.med.standin.vista.VistaStandin "$PORT" >"$LOG" 2>&1 &
	echo $! >"$PID_FILE"
	for _ in $(seq 1 50); do
		if (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; then
			echo "VistA stand-in started on 127.0.0.1:$PORT (pid $(cat "$PID_FILE"), log $LOG)"
			exit 0
		fi
		if ! running; then
			break
		fi
		sleep 0.2
	done
	echo "VistA stand-in did not start, see $LOG" >&2
	exit 1
	;;
stop)
	if running; then
		kill "$(cat "$PID_FILE")"
		for _ in $(seq 1 50); do
			running || break
			sleep 0.1
		done
		echo "VistA stand-in stopped"
	else
		echo "VistA stand-in not running"
	fi
	rm -f "$PID_FILE"
	;;
*)
	echo "usage: $0 start|stop" >&2
	exit 2
	;;
esac
