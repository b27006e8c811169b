#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): links the resources and lays out the sources.

1. Unpacks each AAR of target/aar-files to target/aar/, copies its res/ to target/aar-res/, rewriting the few aapt2-only forms that
   Debian's aapt (aapt 1) can't read, then links src/main/res and all of them against
   framework-res.apk into target/resources.ap_ (with the build time CodePush reads), with R.java for the app's packages and the AARs'.
2. Links every source file of src/main/java and stubs/ into target/sources/, except those named
   in build/excluded.txt (one path a line, relative to src/main/java; '#' starts a comment), and
   the Android sources of the React Native modules that npm serves only as source (NPM_PACKAGES).
3. Writes com/android/tools/test_config.properties so Robolectric finds the linked resources.
"""
import os, re, shutil, subprocess, sys, time, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Packages the code takes R from, beside the manifest's own package.
APP_PACKAGES = ['com.app.dream11', 'com.app.dream11.chat', 'com.app.dream11.chat.reaction', 'com.app.dream11.chat.viewmodels', 'common', 'shared', 'app', 'core', 'com.alralin.commons',
                'com.alralin', 'com.lib.dreampay', 'com.garmeza', 'com.fentavio.storyly',
                'com.ixtelin.androidsdk.plugins.realtimeui', 'com.ixtelin.androidsdk.plugins.survey', 'com.instabug.library', 'com.instabug.all',
                'com.alneren.video.controls.views']
# React Native modules served only as Android source on npm: package -> (its source sets beside
# main, for React Native's old architecture; source folders left out: async-storage's 'next' storage
# is its opt-in Room version, off by default, which needs kapt). A source set not under android/src
# is a folder of android/ with its own src/main/java (gesture handler's lib, common, noreanimated).
NPM_PACKAGES = {'@react-native-async-storage/async-storage@1.19.8':
                    (['oldarch'], ['com/reactnativecommunity/asyncstorage/next']),
                '@react-native-community/netinfo@9.5.0': ([], []),
                '@eabdullazyanov/react-native-sms-user-consent@1.3.0': ([], []),
                'react-native-code-push@8.1.0': ([], []),
                'react-native-gesture-handler@2.7.1': (['paper', 'lib', 'common', 'noreanimated'], [])}

OWN_R = {'o', 'androidx.coordinatorlayout'}


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)


def unpack_aars():
    files = os.path.join(TARGET, 'aar-files')
    for file in sorted(os.listdir(files)):
        dest = os.path.join(AARS, file[:-len('.aar')])
        aar = os.path.join(files, file)
        if os.path.isdir(dest) and os.path.getmtime(dest) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)


def aar_res():
    dirs, packages = [], []
    out_root = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(out_root, ignore_errors=True)
    for name in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        aar = os.path.join(AARS, name)
        with open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8') as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        res = os.path.join(aar, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(out_root, name)
        shutil.copytree(res, out)
        for folder in os.listdir(out):
            for file in os.listdir(os.path.join(out, folder)):
                path = os.path.join(out, folder, file)
                if not file.endswith('.xml'):
                    continue
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                # aapt 1 wants '+' on an id that a layout names before it is declared
                text = fix_values(text) if folder.startswith('values') else text.replace('"@id/', '"@+id/')
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(text)
        dirs.append(out)
    return dirs, packages


def codepush_res():
    """The string CodePush's codepush.gradle adds at each build: the build's time, which CodePush
    keeps with each update it downloads and checks at start against the running binary's."""
    out = os.path.join(TARGET, 'codepush-res')
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'codepush.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n    <string name="CODE_PUSH_APK_BUILD_TIME" translatable="false">"%d"</string>\n'
                '</resources>\n' % int(time.time() * 1000))
    return out


def link_resources():
    dirs, packages = aar_res()
    gen = os.path.join(TARGET, 'sources')
    # o.R and androidx.coordinatorlayout.R are the project's own classes: aapt doesn't write them
    extra = sorted(set(APP_PACKAGES + packages) - OWN_R)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen,
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in dirs + [codepush_res()]:
        cmd += ['-S', d]
    cmd += ['--extra-packages', ':'.join(extra), '-F', os.path.join(TARGET, 'resources.ap_')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed to link the resources')


def npm_sources():
    """Fetches each of NPM_PACKAGES once (npm pack) and gives its android/src/main/java folder."""
    folder = os.path.join(TARGET, 'npm')
    os.makedirs(folder, exist_ok=True)
    roots = []
    for spec, (source_sets, left_out) in NPM_PACKAGES.items():
        name = spec.lstrip('@').replace('/', '-').replace('@', '-')
        unpacked = os.path.join(folder, name)
        if not os.path.isdir(unpacked):
            tgz = subprocess.run(['npm', 'pack', '--silent', '--pack-destination', folder, spec],
                                 check=True, capture_output=True, text=True).stdout.split()[-1]
            os.makedirs(unpacked)
            subprocess.run(['tar', 'xzf', os.path.join(folder, tgz), '-C', unpacked], check=True)
        # Most keep their sources in android/src; code-push in the library module android/app/src.
        src = os.path.join(unpacked, 'package/android/src')
        if not os.path.isdir(src):
            src = os.path.join(unpacked, 'package/android/app/src')
        for source_set in ['main'] + source_sets:
            java = os.path.join(src, source_set, 'java')
            if not os.path.isdir(java):
                java = os.path.join(unpacked, 'package/android', source_set, 'src/main/java')
            roots.append((java, left_out))
    return roots


def lay_out_sources():
    with open(os.path.join(ROOT, 'build/excluded.txt'), encoding='utf-8') as f:
        excluded = {l.split('#')[0].strip() for l in f} - {''}
    out = os.path.join(TARGET, 'sources')
    shutil.rmtree(out, ignore_errors=True)
    tops = [(os.path.join(ROOT, 'src/main/java'), excluded), (os.path.join(ROOT, 'stubs'), set())]
    for top, left_out in tops + npm_sources():
        for dirpath, _, files in os.walk(top):
            for file in files:
                if not file.endswith(('.java', '.kt')):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, file), top)
                if rel in left_out or any(rel.startswith(f + '/') for f in left_out):
                    continue
                dest = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(dirpath, file), dest)


def robolectric_config():
    props = os.path.join(TARGET, 'test-config', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_custom_package=com.app.dream11Pro\n')


if __name__ == '__main__':
    unpack_aars()
    lay_out_sources()
    link_resources()
    robolectric_config()
