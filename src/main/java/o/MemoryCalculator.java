/*
 * Gathers memory figures for the current process and device: the maximum heap from Runtime, the
 * memory class and total RAM from ActivityManager, and, on old API levels, total RAM parsed from
 * /proc/meminfo. The MemoryInfo snapshot and the process name are both taken once in the
 * constructor, so later calls read cached values.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.google.common.primitives.Ints;
import com.google.firebase.perf.util.StorageUnit;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MemoryCalculator {
    private final ActivityManager activityManager;
    private final Context context;
    private final ActivityManager.MemoryInfo memoryInfo;
    private final String processName;
    private final Runtime runtime;

    static {
        PerfLogger.getInstance();
    }

    /**
     * Uses the live Runtime; the other constructor accepts any Runtime instance.
     */
    MemoryCalculator(Context context2) {
        this(Runtime.getRuntime(), context2);
    }

    MemoryCalculator(Runtime runtime2, Context context2) {
        this.runtime = runtime2;
        this.context = context2;
        this.activityManager = (ActivityManager) context2.getSystemService("activity");
        this.memoryInfo = new ActivityManager.MemoryInfo();
        // Filled once here; totalMemoryKb later reads this snapshot rather than querying again.
        this.activityManager.getMemoryInfo(this.memoryInfo);
        this.processName = findProcessName();
    }

    public String getProcessName() {
        return this.processName;
    }

    public int maxHeapKb() {
        // saturatedCast clamps to Integer.MAX_VALUE if the kilobyte count exceeds the int range,
        // instead of wrapping.
        return Ints.saturatedCast(StorageUnit.BYTES.toKilobytes(this.runtime.maxMemory()));
    }

    public int memoryClassKb() {
        // getMemoryClass reports megabytes, so the value is converted up to kilobytes to match the
        // other methods.
        return Ints.saturatedCast(StorageUnit.MEGABYTES.toKilobytes(this.activityManager.getMemoryClass()));
    }

    public int totalMemoryKb() {
        // MemoryInfo.totalMem exists only from API 16, so older devices fall back to parsing the
        // proc file.
        if (Build.VERSION.SDK_INT >= 16) {
            return Ints.saturatedCast(StorageUnit.BYTES.toKilobytes(this.memoryInfo.totalMem));
        }
        return readMemTotalKb("/proc/meminfo");
    }

    /**
     * Returns the first run of digits on the first line starting with MemTotal. For example,
     * "MemTotal:  3882456 kB" yields 3882456. It returns 0 when the file can't be read, the line
     * is absent, it holds no digits, or the number overflows an int.
     */
    int readMemTotalKb(String str) {
        int parseInt;
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(str));
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        bufferedReader.close();
                        break;
                    } else if (readLine.startsWith("MemTotal")) {
                        Matcher matcher = Pattern.compile("\\d+").matcher(readLine);
                        if (matcher.find()) {
                            parseInt = Integer.parseInt(matcher.group());
                        } else {
                            parseInt = 0;
                        }
                        bufferedReader.close();
                        return parseInt;
                    }
                } catch (Throwable th) {
                    bufferedReader.close();
                    throw th;
                }
            }
        } catch (IOException e) {
            e.getMessage();
        } catch (NumberFormatException e2) {
            e2.getMessage();
        }
        return 0;
    }

    private String findProcessName() {
        int myPid = Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = this.activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null; in that case, or when no entry has this pid, the
        // package name is used instead.
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo next = it.next();
                if (next.pid == myPid) {
                    return next.processName;
                }
            }
        }
        return this.context.getPackageName();
    }
}
