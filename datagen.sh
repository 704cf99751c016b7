#!/usr/bin/env bash
# Builds the mod and runs its datagen entrypoint through the stand-in loader, writing the generated
# files into src/main/generated (the mod's resources take them from there).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests package >&2
mkdir -p run
cd run
exec java -javaagent:../stubs/target/stubs.jar -cp "../mod/target/classes:$(cat ../mod/target/classpath.txt)" net.minecraft.stub.Datagen ../src/main/generated
