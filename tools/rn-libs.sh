#!/bin/sh
# Fetch the React Native community packages listed in MainApplication.getPackages() from the npm registry
# tarballs, without npm install, keeping only their Android sources (package/android/src/main: java, res,
# AndroidManifest.xml; gesture-handler 1.x keeps its core in android/lib/src/main/java, merged into java/).
# The output folder rn-libs/<name>/ is git-ignored; the pom compiles rn-libs/*/java.
set -e
DEST=${1:-$(dirname "$0")/../rn-libs}
mkdir -p "$DEST"
for SPEC in \
  react-native-svg@12.1.1 \
  react-native-webview@11.0.3 \
  react-native-gesture-handler@1.10.3 \
  react-native-reanimated@1.13.2 \
  react-native-linear-gradient@2.5.6 \
  react-native-view-shot@3.1.2 \
  @react-native-community/netinfo@5.9.10 \
  @react-native-community/viewpager@4.2.2 \
  @react-native-community/cameraroll@4.0.4
do
  NAME=$(echo "${SPEC%@*}" | sed 's|^@||; s|/|-|')
  [ -d "$DEST/$NAME/java" ] && continue
  TMP=$(mktemp -d)
  ( cd "$TMP" && npm pack "$SPEC" --silent >/dev/null )
  tar xzf "$TMP"/*.tgz -C "$TMP" package/android
  rm -rf "$DEST/$NAME" && mkdir -p "$DEST/$NAME"
  mv "$TMP/package/android/src/main/"* "$DEST/$NAME/"
  [ -d "$TMP/package/android/lib/src/main/java" ] && cp -R "$TMP/package/android/lib/src/main/java/." "$DEST/$NAME/java/"
  rm -rf "$TMP"
done
# Two one-line adjustments for the android-all (API 35) jar the pom compiles against (no-ops when re-run):
# WebChromeClient.openFileChooser(ValueCallback, String, String) is public there (hidden in the SDK's
# android.jar), so the library's protected override must be widened.
W="$DEST/react-native-webview/java/com/reactnativecommunity/webview/RNCWebViewManager.java"
sed -i 's/protected void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture)/public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture)/' "$W"
# MediaMetadataRetriever.release() declares IOException since API 33 (it became AutoCloseable).
C="$DEST/react-native-community-cameraroll/java/com/reactnativecommunity/cameraroll/CameraRollModule.java"
sed -i 's/^\( *\)retriever\.release();/\1try { retriever.release(); } catch (Exception e) { }/' "$C"
