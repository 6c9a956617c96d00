#!/bin/sh
# Starts the backend stand-in on 127.0.0.1; port = first argument (default 8089, 0 = any free port).
# Compiles stubs/backend alone against the Moshi, Okio, Kotlin and Java-WebSocket jars the build put in ~/.m2.
set -e
cd "$(dirname "$0")/../.."
M2=${M2_REPO:-$HOME/.m2/repository}
jar() { ls $M2/$1 2>/dev/null | sort -V | tail -1; }
CP=$(jar 'com/squareup/moshi/moshi/1.15.1/moshi-1.15.1.jar'):$(jar 'com/squareup/okio/okio-jvm/*/okio-jvm-*[0-9].jar'):$(jar 'org/jetbrains/kotlin/kotlin-stdlib/*/kotlin-stdlib-*[0-9].jar'):$(jar 'org/java-websocket/Java-WebSocket/1.6.0/Java-WebSocket-1.6.0.jar'):$(jar 'org/slf4j/slf4j-api/2.0.13/slf4j-api-2.0.13.jar')
case ":$CP:" in *::*) echo "Moshi/Okio/Kotlin/Java-WebSocket jars not in $M2: run 'mvn -B compile' once first" >&2; exit 1;; esac
OUT=target/backend-stand-in
mkdir -p $OUT
javac -nowarn -d $OUT -cp "$CP" stubs/backend/shopbackend/*.java
exec java -cp "$OUT:$CP" shopbackend.ShopBackend "$@"
