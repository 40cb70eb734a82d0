#!/usr/bin/env bash
# Starts the program: builds the WAR, starts MariaDB and the stand-ins, unpacks Payara Server
# 5.2022.5 under target/, creates the server resources and deploys the WAR at context root /.
#   bash scripts/start.sh          start (a second run redeploys)
#   BR_LOGIN_MODE=ssoi bash scripts/start.sh   start in SSOi mode (sign-on through the STS stand-in)
#   bash scripts/start.sh stop     stop what it started
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
PAYARA_HOME="$ROOT/target/payara/payara5"
ASADMIN="$PAYARA_HOME/bin/asadmin"
WAR="$ROOT/006_web/target/web-1.0.war"

stop() {
  [ -x "$ASADMIN" ] && "$ASADMIN" stop-domain domain1 >/dev/null 2>&1 || true
  bash scripts/standins.sh stop || true
  bash scripts/db.sh stop || true
}
if [ "${1:-}" = "stop" ]; then stop; exit 0; fi

[ -n "${BR_SKIP_BUILD:-}" ] || mvn -B -q -DskipTests install   # scripts/test.sh has built it
bash scripts/db.sh start
bash scripts/standins.sh start

if [ ! -x "$ASADMIN" ]; then
  mvn -B -q dependency:unpack -Dartifact=fish.payara.distributions:payara:5.2022.5:zip \
      -DoutputDirectory="$ROOT/target/payara"
fi
# server-level libraries: the JDBC driver of the pool, and the VistaLink replacement whose
# connection factories are bound in JNDI
LIB="$PAYARA_HOME/glassfish/domains/domain1/lib"
mkdir -p "$LIB"
cp "$(ls ~/.m2/repository/org/mariadb/jdbc/mariadb-java-client/3.5.3/mariadb-java-client-3.5.3.jar)" "$LIB/"
cp "$ROOT/stubs/lib/target/stubs-1.0.jar" "$LIB/"

"$ASADMIN" stop-domain domain1 >/dev/null 2>&1 || true
"$ASADMIN" start-domain domain1
# SSOi mode (BR_LOGIN_MODE=ssoi): 001_med's SSOi login configuration, put on the server's
# class path (lib/classes) with its client key stores by absolute path and the live STS stand-in's port,
# and the server's hosts file: this machine's, with the STS stand-in's name of 001_med's sts/hosts
SSOI_OPT="-Dbr.loginconfig=loginconfig-ssoi.xml:-Djdk.net.hosts.file=$ROOT/target/hosts"
if [ "${BR_LOGIN_MODE:-}" = ssoi ]; then
  sed -e "s|src/main/resources/sts/|$ROOT/001_med/src/main/resources/sts/|" -e "s|:19469/|:${STS_STANDIN_PORT:-19460}/|" \
    001_med/src/main/resources/loginconfig-ssoi.xml >"$LIB/classes/loginconfig-ssoi.xml"
  cat /etc/hosts 001_med/src/main/resources/sts/hosts >target/hosts
  if "$ASADMIN" create-jvm-options "$SSOI_OPT" >/dev/null 2>&1; then "$ASADMIN" stop-domain domain1 && "$ASADMIN" start-domain domain1; fi
elif "$ASADMIN" list-jvm-options | grep -x -- "${SSOI_OPT%%:*}" >/dev/null; then
  "$ASADMIN" delete-jvm-options "$SSOI_OPT" && "$ASADMIN" stop-domain domain1 && "$ASADMIN" start-domain domain1
fi   # (stop and start: after restart-domain the deploy below failed, "Unable to find CDI BeanManager")

quiet() { "$ASADMIN" "$@" >/dev/null 2>&1 || true; }   # a resource that already exists is kept
quiet create-jdbc-connection-pool --datasourceclassname org.mariadb.jdbc.MariaDbDataSource \
  --restype javax.sql.DataSource \
  --property 'user=brvs:password=brvs:url=jdbc\:mariadb\://127.0.0.1\:13306/brvs' brvsPool
quiet create-jdbc-resource --connectionpoolid brvsPool jdbc_brvs
quiet create-jndi-resource --restype javax.transaction.UserTransaction \
  --factoryclass com.sun.enterprise.naming.impl.SerialInitContextFactory \
  --jndilookupname UserTransaction javax.transaction.UserTransaction
quiet create-jms-resource --restype javax.jms.Topic --property Name=BRTopic BRTopic
# the VistaLink connection factories named by stubs/lib institution-mapping.properties
for jndi in $(sed -n 's/^[0-9A-Za-z]*=//p' stubs/lib/src/main/resources/institution-mapping.properties 2>/dev/null | sort -u); do
  quiet create-custom-resource --restype gov.va.med.vistalink.adapter.cci.VistaLinkConnectionFactory \
    --factoryclass gov.va.med.vistalink.adapter.cci.VistaLinkConnectionFactoryObjectFactory "$jndi"
done
# the runtime MBean server EventManager names its cluster node from (java:comp/env/jmx/runtime in web.xml)
quiet create-custom-resource --restype javax.management.MBeanServer \
  --factoryclass gov.va.med.standin.weblogic.RuntimeServiceObjectFactory jmx/runtime

"$ASADMIN" deploy --force=true --contextroot / --name br "$WAR"
echo "The program runs at http://localhost:8080/Authentication/login.jsf (stop: bash scripts/start.sh stop)"
