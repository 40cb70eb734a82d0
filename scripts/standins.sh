#!/usr/bin/env bash
# Starts or stops the stand-ins of stubs/standins (small servers of this project, not the real ones),
# each on 127.0.0.1:
#   vista  gov.va.med.standin.vista.VistaStandin  port $VISTA_STANDIN_PORT (19430)
#   mpi    gov.va.med.standin.mpi.MpiStandin      port $MPI_STANDIN_PORT (19441, MPI.properties); it sends
#          its query responses to the program's MPI listener on $MPI_LISTENER_PORT (19440)
#   emr    gov.va.med.standin.emr.EmrStandin      http://127.0.0.1:$EMR_STANDIN_PORT/EMRService (19450)
#   sts    gov.va.med.standin.sts.StsStandin      https://127.0.0.1:$STS_STANDIN_PORT/sts (19460), only in
#          the SSOi mode of the start (BR_LOGIN_MODE=ssoi)
# Maven compiles them and writes their class path. Pid files and logs: target/<name>-standin.pid, .log.
# Usage: bash scripts/standins.sh start|stop
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"

running() {
	[ -f "target/$1-standin.pid" ] && kill -0 "$(cat "target/$1-standin.pid")" 2>/dev/null
}

# launch NAME PORT CLASS [JVM option...]
launch() {
	local name=$1 port=$2 class=$3
	shift 3
	if running "$name"; then
		echo "$name stand-in already running (pid $(cat "target/$name-standin.pid"))"
		return 0
	fi
	nohup "$JAVA" "$@" -cp "$CP" "$class" "$port" >"target/$name-standin.log" 2>&1 &
	echo $! >"target/$name-standin.pid"
	for _ in $(seq 1 100); do
		if (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
			echo "$name stand-in started on 127.0.0.1:$port (log target/$name-standin.log)"
			return 0
		fi
		running "$name" || break
		sleep 0.2
	done
	echo "$name stand-in did not start, see target/$name-standin.log" >&2
	return 1
}

halt() {
	if running "$1"; then
		kill "$(cat "target/$1-standin.pid")"
		for _ in $(seq 1 50); do
			running "$1" || break
			sleep 0.1
		done
		echo "$1 stand-in stopped"
	fi
	rm -f "target/$1-standin.pid"
}

case "${1:-}" in
start)
	# each module of the reactor writes its own target/standins.cp; the stand-ins' is stubs/standins'
	mvn -B -q -pl stubs/standins -am compile dependency:build-classpath -DincludeScope=runtime \
		-Dmdep.outputFile=target/standins.cp
	CP="stubs/standins/target/classes:$(cat stubs/standins/target/standins.cp)"
	launch vista "${VISTA_STANDIN_PORT:-19430}" gov.va.med.standin.vista.VistaStandin
	launch mpi "${MPI_STANDIN_PORT:-19441}" gov.va.med.standin.mpi.MpiStandin \
		-Dmpi.standin.listener.port="${MPI_LISTENER_PORT:-19440}"
	launch emr "${EMR_STANDIN_PORT:-19450}" gov.va.med.standin.emr.EmrStandin
	if [ "${BR_LOGIN_MODE:-}" = ssoi ]; then
		launch sts "${STS_STANDIN_PORT:-19460}" gov.va.med.standin.sts.StsStandin
	fi
	;;
stop)
	for name in vista mpi emr sts; do
		halt "$name"
	done
	;;
*)
	echo "usage: $0 start|stop" >&2
	exit 2
	;;
esac
