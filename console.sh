#!/usr/bin/env bash
# Builds the mod and starts the stand-in console: one flat world, one operator player; each line typed
# on standard input is a command run as that player.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests package >&2
mkdir -p run
cd run
exec java -javaagent:../stubs/target/stubs.jar -cp "../mod/target/classes:$(cat ../mod/target/classpath.txt)" net.minecraft.stub.Console "$@"
