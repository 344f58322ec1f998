#!/bin/sh
# Fetch react-native's bundled Maven repo (AAR + POM) from the npm registry tarball, without npm install.
# The output folder rn-repo/ is git-ignored and used by the pom as a file:// repository.
set -e
V=${1:-0.63.4}
DEST=${2:-$(dirname "$0")/../rn-repo}
P=com/facebook/react/react-native/$V
[ -f "$DEST/$P/react-native-$V.aar" ] && exit 0
TMP=$(mktemp -d)
( cd "$TMP" && npm pack "react-native@$V" --silent >/dev/null )
mkdir -p "$DEST"
tar xzf "$TMP/react-native-$V.tgz" -C "$TMP" "package/android/$P/react-native-$V.aar" "package/android/$P/react-native-$V.pom"
mkdir -p "$DEST/$P" && mv "$TMP/package/android/$P/"* "$DEST/$P/"
rm -rf "$TMP"
