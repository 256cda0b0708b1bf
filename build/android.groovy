// Maven has no Android plugin here. For every resolved AAR this unpacks its classes onto the
// class path (test-scoped AARs onto the test class path only) and collects its res/ and package;
// then aapt makes the R classes and the resource package that Robolectric loads.
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

def target = new File(project.build.directory)
def main = new File(project.basedir, 'src/main')
def unpacked = new File(target, 'aars')
def genDir = new File(target, 'generated-sources/r')
def classes = new File(project.build.outputDirectory)
def testClasses = new File(project.build.testOutputDirectory)

def unzip = { InputStream input, File into ->
    def zip = new ZipInputStream(input)
    def entry
    while ((entry = zip.nextEntry) != null) {
        if (entry.directory || entry.name.startsWith('META-INF/')) continue
        def out = new File(into, entry.name)
        out.parentFile.mkdirs()
        out.withOutputStream { it << zip }
    }
}

def resDirs = []
def packages = ['com.drabelio.android.phone.zdoc'] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { artifact ->
    def into = artifact.scope == 'test' ? testClasses : classes
    def dir = new File(unpacked, "${artifact.groupId}_${artifact.artifactId}")
    def zip = new ZipFile(artifact.file)
    zip.entries().each { entry ->
        if (entry.directory) return
        if (entry.name == 'classes.jar' || (entry.name.startsWith('libs/') && entry.name.endsWith('.jar'))) {
            unzip(zip.getInputStream(entry), into)
        } else if (entry.name.startsWith('res/') || entry.name == 'AndroidManifest.xml') {
            def out = new File(dir, entry.name)
            out.parentFile.mkdirs()
            def bytes = zip.getInputStream(entry).bytes
            if (entry.name ==~ /res\/values[^\/]*\/.*\.xml/) {
                // aapt 1 reads neither <id name="x"/> nor a format on an android: attr
                def text = new String(bytes, 'UTF-8')
                        .replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/<attr\b[^>]*>/) { String tag ->
                            tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag
                        }
                bytes = text.getBytes('UTF-8')
            }
            out.bytes = bytes
        }
    }
    zip.close()
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def match = manifest.text =~ /package="([^"]+)"/
        if (match.find()) packages << match.group(1)
    }
    def res = new File(dir, 'res')
    if (res.directory && res.list().length > 0) resDirs << res
}

genDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def command = [project.properties['aapt'], 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', new File(main, 'AndroidManifest.xml').path,
               '-I', project.properties['framework.res'],
               '-S', new File(main, 'res').path]
// test data: resources only the tests use, such as an offline page package
def testRes = new File(project.basedir, 'src/test/res')
if (testRes.directory) command += ['-S', testRes.path]
resDirs.each { command += ['-S', it.path] }
def assets = new File(main, 'assets')
if (assets.directory) command += ['-A', assets.path]
command += ['--extra-packages', packages.join(':'), '-J', genDir.path, '-F', apk.path]
def process = command.execute()
def output = new StringBuilder()
process.consumeProcessOutput(output, output)
if (process.waitFor() != 0) {
    throw new IllegalStateException("aapt failed:\n" + output)
}
project.addCompileSourceRoot(genDir.path)

// Robolectric reads these three keys to find the manifest, the resources and the R package
def config = new File(testClasses, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${new File(main, 'AndroidManifest.xml').absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=com.prinonia.ims.ekyc\n"
