#!/usr/bin/env bash
# Build step run by Maven (generate-sources): what the Android Gradle plugin would do for this Maven build.
#   1. unpacks every AAR once: its classes (and libs/*.jar) into <build>/classes, its res into <build>/aar/<name>/res,
#      rewriting the three newer forms aapt v1 cannot read;
#   2. runs Debian's aapt v1 over the app's res and every AAR res (the app wins): the app's R, the resources apk;
#   3. writes an R class for each library package (its names, the app's values);
#   4. writes Robolectric's test_config.properties.
# Usage: android-prepare.sh <build dir>
set -euo pipefail
BD=$1
ROOT=$(pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$BD/generated-sources/android
mkdir -p "$BD/classes" "$BD/aar" "$GEN"

# 1. AARs
res_args=()
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$BD/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$BD/classes"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$BD/classes"; done
    [ -d "$dir/res" ] && python3 - "$dir/res" <<'EOF'
import os, re, sys
root = sys.argv[1]
for d, _, files in os.walk(root):
    values = os.path.basename(d).startswith('values')
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(d, f)
        s = open(p, encoding='utf-8').read()
        t = s
        if values:
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), t)
        else:
            t = t.replace('="@id/', '="@+id/')
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
EOF
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done < <(tr ':' '\n' < "$BD/aars.txt")

# 2. aapt
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$BD/rtxt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" "${assets[@]}" -J "$GEN" --output-text-symbols "$BD/rtxt" -F "$BD/resources.ap_"

# 3. library R classes
python3 - "$BD" "$GEN" <<'EOF'
import os, re, sys, collections
bd, gen = sys.argv[1], sys.argv[2]
app = {}
for line in open(os.path.join(bd, 'rtxt', 'R.txt'), encoding='utf-8'):
    parts = line.rstrip('\n').split(' ', 3)
    if len(parts) == 4:
        app[(parts[1], parts[2])] = (parts[0], parts[3])
names = collections.defaultdict(set)
for name in sorted(os.listdir(os.path.join(bd, 'aar'))):
    d = os.path.join(bd, 'aar', name)
    rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.isfile(man)):
        continue
    m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
    if not m or m.group(1) == 'ir.iranimovie.android':
        continue
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) >= 3 and (parts[1], parts[2]) in app:
            names[m.group(1)].add((parts[1], parts[2]))
for pkg, keys in names.items():
    by_type = collections.defaultdict(list)
    for t, n in sorted(keys):
        by_type[t].append(n)
    out = ['package %s;' % pkg, '', 'public final class R {']
    for t, ns in by_type.items():
        out.append('    public static final class %s {' % t)
        for n in ns:
            jt, v = app[(t, n)]
            out.append('        public static final %s %s = %s;' % (jt, n, v))
        out.append('    }')
    out.append('}')
    p = os.path.join(gen, *pkg.split('.'))
    os.makedirs(p, exist_ok=True)
    open(os.path.join(p, 'R.java'), 'w', encoding='utf-8').write('\n'.join(out) + '\n')
EOF

# 4. where Robolectric finds the app
mkdir -p "$BD/classes/com/android/tools"
cat > "$BD/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$BD/resources.ap_
android_custom_package=ir.iranimovie.android
EOF
