#!/usr/bin/env bash
# The README's run command: builds the app, then runs Start (the stand-in server and the app under
# Robolectric, driven by commands on standard input). Build output goes to standard error.
set -e
cd "$(dirname "$0")/.."
mvn -q -B test-compile >&2
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/start.cp -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dfile.encoding=UTF-8 \
    -cp "target/test-classes:target/classes:$(cat target/start.cp)" com.braviza.mmke.start.Start
