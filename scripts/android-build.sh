#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks every AAR that copy-dependencies put in target/aars into target/classes,
#  2. compiles the AARs' res/ and src/main/res with aapt2 and links them against Debian's
#     framework-res.apk into target/resources.ap_, giving every app resource the id that the
#     committed R.java holds (--stable-ids) and generating the libraries' R classes,
#  3. writes the test_config.properties that Robolectric reads to find the manifest and resources.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rjava="$base/src/main/java/com/sytarel/timeprints/R.java"
gen="$t/generated-sources/r"
mkdir -p "$t/classes" "$t/aar" "$t/aapt" "$gen" "$t/test-classes/com/android/tools"

overlays=()
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$t/aapt/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$t/aapt/$name.zip"
    overlays+=(-R "$t/aapt/$name.zip")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
  fi
done

rm -f "$t/aapt/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$t/aapt/app.zip"

# Stable ids from the committed R.java. Style names there have '_' for '.', so the real names are
# looked up among the styles that the app and the libraries define.
python3 - "$rjava" "$t/aapt/stable-ids.txt" "$base/src/main/res" "$t/aar" <<'EOF'
import re, sys, glob, os
rjava, out, appres, aars = sys.argv[1:5]
src = open(rjava, encoding='utf-8').read()
styles = {}
for f in glob.glob(appres + '/values*/*.xml') + glob.glob(aars + '/*/res/values*/*.xml'):
    for n in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
        styles.setdefault(n.replace('.', '_'), n)
ids = {}
for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n        private \1\(\) \{\}', src, re.S):
    if cls == 'styleable':
        arrays = {n: [int(v) for v in re.findall(r'\d+', vals)]
                  for n, vals in re.findall(r'int\[\] (\w+) = \{([^}]*)\}', body)}
        for n, idx in re.findall(r'int (\w+) = (\d+);', body):
            for a, vals in arrays.items():
                if n.startswith(a + '_') and int(idx) < len(vals) and vals[int(idx)] >= 0x7f000000:
                    attr = n[len(a) + 1:]
                    if not attr.startswith('android_'):
                        ids.setdefault(('attr', attr), vals[int(idx)])
        continue
    for n, v in re.findall(r'int (\w+) = (\d+);', body):
        name = styles.get(n, n) if cls == 'style' else n
        ids[(cls, name)] = int(v)
with open(out, 'w') as f:
    for (cls, n), v in sorted(ids.items()):
        f.write('com.sytarel.timeprints:%s/%s = 0x%08x\n' % (cls, n, v))
EOF

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  "${overlays[@]}" -R "$t/aapt/app.zip" --auto-add-overlay "${assets[@]}" \
  --stable-ids "$t/aapt/stable-ids.txt" --java "$gen" --extra-packages "$extra" \
  -o "$t/resources.ap_"
# The committed R.java is the app's R.
rm -f "$gen/com/sytarel/timeprints/R.java"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
EOF
