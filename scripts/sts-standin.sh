#!/usr/bin/env bash
# Starts or stops the STS stand-in (stubs/standins: gov.va.med.standin.sts.StsStandin, not the token
# service of the SSOi sign-on) on https://127.0.0.1:19460/sts (or $STS_STANDIN_PORT), only in the SSOi
# mode of the start (BR_LOGIN_MODE=ssoi); otherwise start does nothing. Pid file and log:
# target/sts-standin.pid, .log.
# Usage: [BR_LOGIN_MODE=ssoi] bash scripts/sts-standin.sh start|stop
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${STS_STANDIN_PORT:-19460}"
PID_FILE=target/sts-standin.pid
LOG=target/sts-standin.log
mkdir -p target

running() {
	[ -f "$PID_FILE" ] && kill -0 "$(cat "$PID_FILE")" 2>/dev/null
}

case "${1:-}" in
start)
	[ "${BR_LOGIN_MODE:-}" = ssoi ] || exit 0
	if running; then
		echo "STS stand-in already running (pid $(cat "$PID_FILE"))"
		exit 0
	fi
	# the newest build of the class: a module build folder (target*/classes) or the reactor's jar
	CP=""
	for f in $(ls -td stubs/standins/target*/classes/gov/va/med/standin/sts/StsStandin.class stubs/standins/target*/standins-*.jar 2>/dev/null || true); do
		case "$f" in
		*.jar) grep -qa gov/va/med/standin/sts/StsStandin.class "$f" || continue; CP="$f" ;;
		*) CP="${f%/gov/va/med/standin/sts/StsStandin.class}" ;;
		esac
		break
	done
	if [ -z "$CP" ]; then
		echo "STS stand-in not built: run mvn -B -pl stubs/standins compile (or package) first" >&2
		exit 1
	fi
	JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
	nohup "$JAVA" -cp "$CP" gov.va.med.standin.sts.StsStandin "$PORT" >"$LOG" 2>&1 &
	echo $! >"$PID_FILE"
	for _ in $(seq 1 50); do
		if (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; then
			echo "STS stand-in started on 127.0.0.1:$PORT (pid $(cat "$PID_FILE"), log $LOG)"
			exit 0
		fi
		if ! running; then
			break
		fi
		sleep 0.2
	done
	echo "STS stand-in did not start, see $LOG" >&2
	exit 1
	;;
stop)
	if running; then
		kill "$(cat "$PID_FILE")"
		for _ in $(seq 1 50); do
			running || break
			sleep 0.1
		done
		echo "STS stand-in stopped"
	else
		echo "STS stand-in not running"
	fi
	rm -f "$PID_FILE"
	;;
*)
	echo "usage: $0 start|stop" >&2
	exit 2
	;;
esac
