/*
 * Samples CPU and memory load for the device and for this process. From Android O on, the CPU
 * getters only poll queues that sampleTopCpu fills by parsing one run of top, so they return 0
 * until it has run. Before O, they read /proc/stat and /proc/<pid>/stat and compute a percentage
 * from the change since the previous call. All state is static and shared by every caller: the
 * open /proc files, the previous counters and the queues. Memory usage combines MemTotal from
 * /proc/meminfo with ActivityManager's available memory.
 */
package org.dalsano.webrtc.sdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.Queue;

public class SystemMonitor {
    /**
     * FIFO queues fed by sampleTopCpu and drained one value per poll, so a getter returns the
     * oldest unread sample.
     */
    public static Queue<Integer> processCpuQueue = new LinkedList<>();
    public static Queue<Integer> totalCpuQueue = new LinkedList<>();

    /**
     * Opened lazily and kept open; each read seeks back to the start, which rereads the current
     * /proc contents. statFile is shared by both CPU readers.
     */
    public static RandomAccessFile processStatFile;
    public static RandomAccessFile statFile;
    public static RandomAccessFile meminfoFile;

    /**
     * Baselines from the previous readProcessCpuPercent call, null until the first one; the two
     * fields below play the same role for readTotalCpuPercent.
     */
    public static Long prevTotalTime = null;
    public static Long prevProcessTime = null;

    public static Long prevTotalJiffies = null;
    public static Long prevIdleJiffies = null;

    public static int getProcessCpuPercent()
    {
        int cpuPercent = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cpuPercent = pollProcessCpuPercent();
        } else {
            cpuPercent = readProcessCpuPercent();
        }

        return cpuPercent;
    }

    public static int pollProcessCpuPercent(){
        if(processCpuQueue!=null && processCpuQueue.size()>0)
        {
            return processCpuQueue.poll();
        }
        return 0;
    }


    public static int readProcessCpuPercent() {
        int cpuPercent = 0;
        try {
            // If either file is missing both are reopened, which also starts the read at the
            // beginning.
            if (statFile==null || processStatFile == null) {
                statFile = new RandomAccessFile("/proc/stat", "r");
                processStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");
            } else {
                statFile.seek(0L);
                processStatFile.seek(0L);
            }

            String statRes = statFile.readLine();
            String processStatRes = processStatFile.readLine();

            String[] toksStat = statRes.split(" ");
            String[] toksProcessStat = processStatRes.split(" ");

            long totalTime = 0;
            long jiffies = 0;
            // Sums every field after "cpu" and the double space. Unparsable tokens repeat the
            // previous value, because jiffies is not reset.
            for (int i = 2; i < toksStat.length; i++) {
                try {
                    jiffies = Long.parseLong(toksStat[i]);
                } catch (NumberFormatException e) {
                }
                totalTime += jiffies;
            }

            // Fields 14 and 15 of /proc/<pid>/stat are utime and stime, the clock ticks this
            // process spent in user and kernel mode.
            long processTime = Long.parseLong(toksProcessStat[13]) + Long.parseLong(toksProcessStat[14]);

            // The first call only records a baseline and reports 0.
            if (prevTotalTime == null && prevProcessTime == null) {
                prevTotalTime = totalTime;
                prevProcessTime = processTime;
                return 0;
            }

            long totalTimeFrame = totalTime - prevTotalTime;
            long processTimeFrame = processTime - prevProcessTime;

            // Share of all CPU time across every core, for example 20 process ticks out of 400
            // total gives 5.
            cpuPercent = (int) (processTimeFrame * 100 / totalTimeFrame);

            prevTotalTime = totalTime;
            prevProcessTime = processTime;

        } catch (IOException io) {
            io.printStackTrace();
        }
        return cpuPercent;
    }

    public static int pollTotalCpuPercent(){
        if(totalCpuQueue!=null && totalCpuQueue.size()>0)
        {
            return totalCpuQueue.poll();
        }
        return 0;
    }


    public static int readTotalCpuPercent() {
        int cpuPercent = 0;
        try {
            if (statFile == null) {
                statFile = new RandomAccessFile("/proc/stat", "r");
            }else {
                statFile.seek(0L);
            }
            String load = statFile.readLine();

            String[] toks = load.split(" ");

            // Tokens 2 to 8 are the user, nice, system, idle, iowait, irq and softirq counters,
            // and idle is token 5.
            Long currTotalJiffies = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) +
                    Long.parseLong(toks[4]) + Long.parseLong(toks[5]) + Long.parseLong(toks[6])
                    + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
            Long currIdleJiffies = Long.parseLong(toks[5]);

            if (SystemMonitor.prevTotalJiffies == null && SystemMonitor.prevIdleJiffies == null) {
                SystemMonitor.prevTotalJiffies = currTotalJiffies;
                SystemMonitor.prevIdleJiffies = currIdleJiffies;
                return 0;
            }

            Long frameTotalJiffies = currTotalJiffies - SystemMonitor.prevTotalJiffies;
            Long frameIdleJiffies = currIdleJiffies - SystemMonitor.prevIdleJiffies;

            // Busy share of the interval, for example 1000 total and 750 idle jiffies give 25.
            cpuPercent = (int) ((frameTotalJiffies - frameIdleJiffies) * 100 / frameTotalJiffies);

            SystemMonitor.prevTotalJiffies = currTotalJiffies;
            SystemMonitor.prevIdleJiffies = currIdleJiffies;

        }catch (IOException e){
            e.printStackTrace();
        }
        return cpuPercent;
    }


    public static int getTotalCpuPercent()
    {
        int cpuPercent = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cpuPercent = pollTotalCpuPercent();
        } else {
            cpuPercent = readTotalCpuPercent();
        }

        return cpuPercent;
    }


    /**
     * Reads only the first line, expected to be the MemTotal entry in kB. Stripping every
     * non-digit turns MemTotal: 3882452 kB into 3882452, which is then scaled by 1024 to bytes.
     * Any failure leaves the size at 0.
     */
    public static long getTotalMemoryBytes()
    {
        long memSize = 0;
        try {
            if (meminfoFile == null) {
                meminfoFile = new RandomAccessFile("/proc/meminfo", "r");
            } else {
                meminfoFile.seek(0L);
            }

            String tok = meminfoFile.readLine();

            String memTotalStr = tok.substring(tok.indexOf("MemTotal:")).replaceAll("\\D+","");

            memSize = Integer.parseInt(memTotalStr);
        } catch (Exception e){
            e.printStackTrace();
        }

        return memSize * 1024;
    }

    public static long getAvailableMemory(Context context){
        ActivityManager am =(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * Used share is rounded half up to two decimals by divideScaled and then truncated, so 4000
     * total and 1000 available gives 75; a total of 0 from a failed read yields 0.
     */
    public static int getMemoryUsagePercent(Context context){
        long availableMemory = getAvailableMemory(context);
        long totalMemory = getTotalMemoryBytes();
        double memoryRate;
        if(0!=totalMemory){
            memoryRate = SystemMonitor.divideScaled((totalMemory-availableMemory)*100,totalMemory,2);
        }else{
            memoryRate=0;
        }
        return (int) memoryRate;
    }

    /**
     * Runs top once. A header line containing CPU fixes the column, and each later row adds its
     * value to a sum that is divided by the core count and queued as the total. A row starting
     * with this process's pid is also divided by the core count and queued while no nonzero
     * process value has been found. For example, rows summing 240 on 8 cores queue 30. If reading
     * fails no total is queued, and the top process is destroyed in the finally block.
     */
    public static void sampleTopCpu()
    {
        Process process = null;
        try
        {
            process = Runtime.getRuntime().exec("top -n 1");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line = null;
            float cpuSum = 0;
            int index = -1;
            int processCpuPercent = 0;
            while ((line = reader.readLine()) != null)
            {
                if(TextUtils.isEmpty(line))
                {
                    Thread.sleep(1);
                    continue;
                }

                int cpuIndex = findCpuColumnIndex(line);
                // Any line naming a CPU column, including a later one, resets the column index and
                // is not counted.
                if (cpuIndex != -1)
                {
                    index = cpuIndex;
                    Thread.sleep(1);
                    continue;
                }

                if(index==-1)
                {
                    Thread.sleep(1);
                    continue;
                }

                String [] parts = line.split("\\s+");
                if(parts.length<=index)
                {
                    Thread.sleep(1);
                    continue;
                }

                String cpuPart = parts[index];

                // Strips a trailing percent sign so 12.5% parses as 12.5.
                if(cpuPart.endsWith("%"))
                {
                    cpuPart = cpuPart.substring(0,cpuPart.lastIndexOf("%"));
                }

                if(line.startsWith(android.os.Process.myPid() + "") && processCpuPercent==0){
                    // For example, 12.5 on 4 cores rounds 3.125 to 3.
                    processCpuPercent = Math.round(Float.parseFloat(cpuPart) / Runtime.getRuntime().availableProcessors());
                    processCpuQueue.offer(processCpuPercent);
                }

                float rowCpu=0;
                try {
                    // A value that is not a number counts as 0.
                    rowCpu = Float.parseFloat(cpuPart);
                }catch (NumberFormatException e) {

                }
                cpuSum += rowCpu;
            }

            // 最终的CPU占用率为除以核心数
            float cpuUsage = cpuSum / Runtime.getRuntime().availableProcessors();

            //总的CPU值
            int totalCpuPercent = Math.round(cpuUsage);
            totalCpuQueue.offer(totalCpuPercent);

        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }finally{
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Returns the index of the first whitespace-separated token containing CPU, for example 2 for
     * PID USER %CPU, or -1 if there is none.
     */
    public static int findCpuColumnIndex(String topLine)
    {
        int cpuIndex = -1;
        if(topLine.contains("CPU"))
        {
            String[] titles = topLine.split("\\s+");
            for(int i=0;i<titles.length;i++)
            {
                if(titles[i].contains("CPU"))
                {
                    cpuIndex = i;
                    break;
                }
            }
        }
        return cpuIndex;
    }

    /**
     * Both values go through Double.toString so BigDecimal works on their short decimal form. The
     * quotient is rounded half up, so divideScaled(2, 3, 2) gives 0.67. A zero divisor makes
     * BigDecimal.divide throw ArithmeticException.
     */
    public static double divideScaled(double v1, double v2, int scale)
    {
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");

        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


}
