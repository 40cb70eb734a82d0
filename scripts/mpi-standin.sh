#!/usr/bin/env bash
# Starts or stops the MPI stand-in (stubs/standins: gov.va.med.standin.mpi.MpiStandin, not the MPI), an
# HL7 v2.4 MLLP server on 127.0.0.1:19441 (or $MPI_STANDIN_PORT; MPI_HOST/MPI_PORT of 003_br MPI.properties)
# that sends its query responses to the program's MPI listener on 127.0.0.1:19440 (or $MPI_LISTENER_PORT;
# MPIListener.properties). It needs HAPI: Maven compiles the stand-in and writes the class path. Build folder: $BDIR (default target).
# Pid file, class path and log: target/mpi-standin.pid, <module>/$BDIR/mpi-standin.cp, target/mpi-standin.log.
# Usage: bash scripts/mpi-standin.sh start|stop
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${MPI_STANDIN_PORT:-19441}"
LISTENER_PORT="${MPI_LISTENER_PORT:-19440}"
BDIR="${BDIR:-target}"
PID_FILE=target/mpi-standin.pid
CP_FILE="$BDIR/mpi-standin.cp"
LOG=target/mpi-standin.log
mkdir -p target

running() {
	[ -f "$PID_FILE" ] && kill -0 "$(cat "$PID_FILE")" 2>/dev/null
}

case "${1:-}" in
start)
	if running; then
		echo "MPI stand-in already running (pid $(cat "$PID_FILE"))"
		exit 0
	fi
	# each module of the reactor writes its own $BDIR/mpi-standin.cp; the stand-in's is stubs/standins'
	mvn -B -q -Dbdir="$BDIR" -pl stubs/standins -am compile dependency:build-classpath -DincludeScope=runtime \
		-Dmdep.outputFile="$CP_FILE"
	CP="stubs/standins/$BDIR/classes:$(cat "stubs/standins/$CP_FILE")"
	JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
	nohup "$JAVA" -Dmpi.standin.listener.port="$LISTENER_PORT" -cp "$CP" gov.va.med.standin.mpi.MpiStandin "$PORT" >"$LOG" 2>&1 &
	echo $! >"$PID_FILE"
	for _ in $(seq 1 100); do
		if (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; then
			echo "MPI stand-in started on 127.0.0.1:$PORT (pid $(cat "$PID_FILE"), log $LOG)"
			exit 0
		fi
		if ! running; then
			break
		fi
		sleep 0.2
	done
	echo "MPI stand-in did not start, see $LOG" >&2
	exit 1
	;;
stop)
	if running; then
		kill "$(cat "$PID_FILE")"
		for _ in $(seq 1 50); do
			running || break
			sleep 0.1
		done
		echo "MPI stand-in stopped"
	else
		echo "MPI stand-in not running"
	fi
	rm -f "$PID_FILE"
	;;
*)
	echo "usage: $0 start|stop" >&2
	exit 2
	;;
esac
