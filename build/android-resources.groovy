// Android resource step for a Maven-only build. Run by gmavenplus-plugin (goal execute) in generate-sources;
// that goal resolves the test-scope dependencies first, and Maven resolves a project's dependencies only once
// per build, so the Artifact objects changed here are the ones later mojos (kotlin, javac, surefire) see.
//
//  1. unpacks every resolved AAR into target/aar/<groupId>/<artifactId>-<version>/ and rewrites the few
//     aapt2-only resource forms that Debian's aapt (v1, Android 10) rejects
//  2. swaps each AAR artifact's file for its classes.jar and marks it "added to classpath"
//  3. runs aapt over the app manifest + app res + every (non-test) AAR's res: the app's R.java and the
//     resource apk target/resources.ap_ that Robolectric loads; then writes a thin R.java for every library
//     package (see below) so library classes find androidx.appcompat.R etc. at runtime
//  4. writes com/android/tools/test_config.properties (Robolectric's build-system API, binary resources)
//  0. stages src/main/java less the pom's build.leaveOut list into target/staged-java, and adds stubs/
import java.util.zip.ZipFile
import groovy.io.FileType
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.plugin.MojoExecutionException

def basedir = project.basedir
def target = new File(project.build.directory)
def thisScript = new File(basedir, 'build/android-resources.groovy')
def manifest = new File(basedir, 'src/main/AndroidManifest.xml')
def appRes = new File(basedir, 'src/main/res')
def appAssets = new File(basedir, 'src/main/assets')
def aarRoot = new File(target, 'aar')
def rDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def assetsDir = new File(target, 'merged-assets')
def testConfig = new File(target, 'generated-test-resources/robolectric/com/android/tools/test_config.properties')
def prop = { String k, String dflt -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k, dflt) }
def frameworkRes = prop('android.framework.res', '/usr/share/android-framework-res/framework-res.apk')
// resource dirs qualified -vNN above this API level are dropped from AARs (see prepareRes)
int maxResApi = prop('android.aar.maxResApi', '29') as int

// 0. staging: both compilers read target/staged-java (src/main/java without the files an open issue still joins)
def srcJava = new File(basedir, 'src/main/java')
def staged = new File(target, 'staged-java')
def leaveOut = (prop('build.leaveOut', '') ?: '').readLines()*.trim().findAll { it } as Set
staged.deleteDir()
staged.mkdirs()
srcJava.eachFileRecurse(FileType.FILES) { f ->
    def rel = srcJava.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')
    if (rel in leaveOut) return
    def out = new File(staged, rel)
    out.parentFile.mkdirs()
    out.bytes = f.bytes
}
if (leaveOut) log.warn("staging: ${leaveOut.size()} source files left out (pom.xml build.leaveOut)")
project.addCompileSourceRoot(new File(basedir, 'stubs').path)

if (!new File(frameworkRes).isFile()) {
    throw new MojoExecutionException("Missing ${frameworkRes}: run 'apt-get install -y aapt android-framework-res'")
}

def classpathAar = new DefaultArtifactHandler('aar')
classpathAar.extension = 'aar'
classpathAar.language = 'java'
classpathAar.addedToClasspath = true

def libs = []   // [pkg, dir, test] in project.artifacts order (Maven resolution order: direct deps first)
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    def stamp = new File(dir, '.unpacked')
    def stampText = "${a.file.path} maxResApi=${maxResApi}"
    if (a.file.name.endsWith('.aar') && !(stamp.isFile() && stamp.text == stampText &&
            stamp.lastModified() >= Math.max(a.file.lastModified(), thisScript.lastModified()))) {
        unzip(a.file, dir)
        prepareRes(new File(dir, 'res'), maxResApi)
        stamp.text = stampText
    }
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/)
    if (!pkg.find()) throw new MojoExecutionException("no package in the AndroidManifest.xml of ${a}")
    libs << [pkg: pkg.group(1), dir: dir, test: a.scope == 'test']
    def classes = new File(dir, 'classes.jar')
    if (classes.isFile()) {
        a.file = classes
        a.artifactHandler = classpathAar
    }
    def jars = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }
    if (jars) log.warn("${a}: libs/*.jar not put on the classpath: ${jars*.name}")
}

// merged assets: app first, then libraries (first copy wins)
assetsDir.deleteDir()
assetsDir.mkdirs()
def appLibs = libs.findAll { !it.test }   // test-scope AARs (e.g. androidx.test:monitor): classes only
([appAssets] + appLibs.collect { new File(it.dir, 'assets') }).findAll { it.isDirectory() }.each { src ->
    src.eachFileRecurse(FileType.FILES) { f ->
        def out = new File(assetsDir, src.toPath().relativize(f.toPath()).toString())
        if (!out.exists()) { out.parentFile.mkdirs(); out.bytes = f.bytes }
    }
}

def appPkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
if (!appPkg) throw new MojoExecutionException("no package attribute in ${manifest}")
def extraPackages = libs*.pkg.unique() - appPkg
def resDirs = ([appRes] + appLibs.collect { new File(it.dir, 'res') }).findAll { it.isDirectory() }

rDir.deleteDir()
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path,
           '-I', frameworkRes,
           '-A', assetsDir.path,
           '-J', rDir.path,
           '-F', apk.path]
resDirs.each { cmd += ['-S', it.path] }   // first -S wins: app res, then AARs in Maven resolution order
log.info("aapt: ${resDirs.size()} res dirs, R for ${appPkg} + ${extraPackages.size()} library packages")
log.debug(cmd.join(' '))
Process proc
try {
    proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
} catch (IOException e) {
    throw new MojoExecutionException("Cannot run aapt (${e.message}): run 'apt-get install -y aapt android-framework-res'")
}
def output = proc.inputStream.text
if (proc.waitFor() != 0) throw new MojoExecutionException("aapt failed:\n${output}")
if (output.trim()) log.info(output.trim())

// Library classes reference their own R (androidx.appcompat.R$styleable...). aapt --extra-packages would write
// a full copy of the app's R for each of the ~60 library packages (~140 MB of source, +30 s of javac);
// instead the app R's nested classes are made non-final and each library R$type extends them: the JVM
// resolves a static field through superclasses, and javac/kotlinc see the inherited constants.
def appR = new File(rDir, appPkg.replace('.', '/') + '/R.java')
def appRText = appR.getText('UTF-8').replaceAll(/public static final class (\w+) \{/, 'public static class $1 {')
appR.setText(appRText, 'UTF-8')
def types = (appRText =~ /public static class (\w+) \{/).collect { it[1] }
extraPackages.each { pkg ->
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText("package ${pkg};\n\npublic final class R {\n" +
            types.collect { "    public static final class ${it} extends ${appPkg}.R.${it} {}\n" }.join('') + '}\n', 'UTF-8')
}

project.addCompileSourceRoot(rDir.path)
new File(target, 'test-classpath.txt').text = project.testClasspathElements.join('\n') + '\n'  // for tooling

testConfig.parentFile.mkdirs()
def props = new Properties()
props.setProperty('android_custom_package', appPkg)
props.setProperty('android_merged_manifest', manifest.absolutePath)
props.setProperty('android_resource_apk', apk.absolutePath)
testConfig.withWriter('UTF-8') { props.store(it, null) }

// ---------------------------------------------------------------------------------------------------------

static void unzip(File zip, File dir) {
    dir.deleteDir()
    dir.mkdirs()
    def root = dir.canonicalPath + File.separator
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(root)) throw new IllegalStateException("bad entry ${e.name} in ${zip}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
    }
}

// AARs are built with aapt2; make their res/ acceptable to aapt v1 linking against the API 29 framework.
static void prepareRes(File res, int maxResApi) {
    if (!res.isDirectory()) return
    // 1. dirs for a newer API (values-v31, color-v31, values-v34, ...) use framework symbols API 29 lacks
    //    (android:lStar, @android:color/system_*); API 29 devices and Robolectric fall back to the defaults
    res.listFiles().each { d ->
        def api = (d.name =~ /-v(\d+)(?:-|$)/)
        if (api.find() && (api.group(1) as int) > maxResApi) d.deleteDir()
    }
    def xmlFiles = []
    res.eachFileRecurse(FileType.FILES) { if (it.name.endsWith('.xml')) xmlFiles << it }
    // 2. <macro name="x">value</macro> (material >= 1.9): inline @macro/x, drop the definitions
    def macros = [:]
    xmlFiles.findAll { it.parentFile.name.startsWith('values') }.each { f ->
        def xml = f.getText('UTF-8')
        if (xml.contains('<macro')) {
            (xml =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() }
            f.setText(xml.replaceAll(/\s*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>/, ''), 'UTF-8')
        }
    }
    def ids = new TreeSet<String>()
    xmlFiles.each { f ->
        def xml = f.getText('UTF-8')
        def orig = xml
        if (macros && xml.contains('@macro/')) {
            xml = xml.replaceAll(/@macro\/([A-Za-z0-9_]+)/) { all, n -> macros[n] ?: all }
        }
        if (f.parentFile.name.startsWith('values')) {
            // 3. <id name="x"/>  ->  <item type="id" name="x"/>
            xml = xml.replaceAll(/<id(\s+name="[^"]+")\s*\/>/, '<item type="id"$1/>')
            xml = xml.replaceAll(/<id(\s+name="[^"]+")\s*>\s*<\/id>/, '<item type="id"$1/>')
            // 4. <dimen name="x">30%</dimen>  ->  <item type="dimen" format="fraction" name="x">30%</item>
            xml = xml.replaceAll(/<dimen(\s+name="[^"]+")\s*>([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction"$1>$2</item>')
            // 5. <attr name="android:foo" format="..."/> in a declare-styleable reads as a redefinition
            xml = xml.replaceAll(/<attr\b[^>]*>/) { String tag -> tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag }
        }
        (xml =~ /@\+id\/([A-Za-z0-9_]+)/).each { ids << it[1] }
        if (xml != orig) f.setText(xml, 'UTF-8')
    }
    // 6. aapt v1 rejects @id/x before the @+id/x that creates it (aapt2 does not): declare all ids up front
    if (ids) {
        new File(res, 'values').mkdirs()
        new File(res, 'values/aapt1-ids.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                ids.collect { "    <item type=\"id\" name=\"${it}\"/>\n" }.join('') + '</resources>\n', 'UTF-8')
    }
}
