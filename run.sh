#!/usr/bin/env bash
# Starts Fishbowl in its host (Robolectric) and follows a steps file: bash run.sh steps.txt [-Dname=value ...]
set -euo pipefail
steps=$(realpath "$1"); shift
here=$PWD
cd "$(dirname "$0")"
export JAVA_HOME=${JAVA_HOME:-/usr/lib/jvm/temurin-25-jdk-amd64}
mvn -B -q test -Dtest=FishbowlLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$steps" -Dlauncher.dir="$here" "$@"
