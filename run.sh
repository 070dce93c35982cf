#!/bin/sh
# Starts the content server stand-in (stubs/) and the MIDlet in MicroEmulator's window;
# the server stops when the window closes.
set -e
cd "$(dirname "$0")"
PORT=${PORT:-8765}
mvn -q compile dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/classpath.txt
CP=target/classes:$(cat target/classpath.txt)
java -Djava.awt.headless=true -cp "$CP" ContentServer stubs/content.txt "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
# the system class loader, as in the tests: MicroEmulator's MIDlet class loader cannot load the
# accessor classes the JVM generates for Class.newInstance() after some calls
# the JSR-75 file root is target/home/.microemulator/filesystem/c/
mkdir -p target/home
java -Duser.home="$PWD/target/home" -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -cp "$CP" \
	org.microemu.app.Main --usesystemclassloader --impl org.microemu.cldc.file.FileSystem --resizableDevice 360 640 \
	--device microemu/device-360x640.xml "$@" LoginMidlet
