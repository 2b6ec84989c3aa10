#!/usr/bin/env bash
# Starts the app under Robolectric: boots the launcher activity of the manifest, lets it settle,
# saves what the screen shows to target/screen.png and prints the activity on screen and its texts.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=true "$@"
