/*
 * Reads device and process figures from Linux /proc files and Android system services: total
 * memory, memory in use, network type, device name, OS version and CPU load. CPU figures come from
 * reading /proc/stat and /proc/<pid>/stat twice, 360 ms apart, and dividing the growth in process
 * or idle time by the growth in total time. Most failures are printed and mapped to fallback
 * values such as 0, -1 or "Unknown" instead of being thrown.
 */
package com.baijiayun.livecore;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceInfo {
    public static String getTotalMemoryGb(Context context) {
        String memTotalKb = null;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);

            // The first line of /proc/meminfo is the MemTotal row, and splitting on whitespace
            // puts its kB figure at index 1. A missing file or line is caught, and memTotalKb
            // stays null.
            memTotalKb = localBufferedReader.readLine().split("\\s+")[1];

            localBufferedReader.close();
        } catch (Exception localIOException) {
            localIOException.printStackTrace();
        }
        int total = 0;
        if (memTotalKb != null) {
            // Converts kB to GB by dividing by 1024*1024 and rounding up. For example, 3,900,000
            // kB / 1,048,576 = 3.72, which gives "4GB". With no reading the result is "0GB".
            total = (int) Math.ceil(Float.valueOf(Float.valueOf(memTotalKb) / (1024 * 1024)));
        }
        return total + "GB";
    }

    public static int getMemoryUsagePercent(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            long used = mi.totalMem - mi.availMem;
            // Returns the share of total RAM that is not available, cut to a whole percent. With 6
            // GB total and 1.5 GB available the result is 75. Any exception returns -1.
            return (int) (1.0 * used / mi.totalMem * 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getNetworkType(Context context) {
        String netType = "Unknown";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return netType;
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) return netType;
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            netType = "WI-FI";
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            int subType = info.getSubtype();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) return netType;
            // 19 为 LTE_CA
            if (subType >= TelephonyManager.NETWORK_TYPE_LTE && subType <= 19
                    && !tm.isNetworkRoaming()) {
                netType = "4G";
            } else if ((subType == TelephonyManager.NETWORK_TYPE_UMTS
                    || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_0)
                    && !tm.isNetworkRoaming()) {
                netType = "3G";
            } else if ((subType == TelephonyManager.NETWORK_TYPE_GPRS
                    || subType == TelephonyManager.NETWORK_TYPE_EDGE
                    || subType == TelephonyManager.NETWORK_TYPE_CDMA)
                    && !tm.isNetworkRoaming()) {
                netType = "2G";
            }
        } else {
            // An active network that is neither Wi-Fi nor mobile yields an empty string, not
            // "Unknown".
            netType = "";
        }
        return netType;
    }


    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model string already begins with it.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    static double getTotalMemoryMb() {
        String memTotalKb = null;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);

            memTotalKb = localBufferedReader.readLine().split("\\s+")[1];

            localBufferedReader.close();
        } catch (Exception localIOException) {
            localIOException.printStackTrace();
        }
        double total = 0;
        if (memTotalKb != null) {
            // Unlike getTotalMemoryGb, this keeps the fraction: kB / 1024 gives MB, and 0 is
            // returned when the file can't be read.
            total = Double.parseDouble(memTotalKb) / 1024;
        }
        return total;
    }

    static double getAppMemoryMb() {
        String rssKb = null;
        try {
            FileReader localFileReader = new FileReader("/proc/" + android.os.Process.myPid() + "/status");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);

            String line;
            while ((line = localBufferedReader.readLine()) != null) {
                // Removing spaces and then splitting on ':', space, 'k' or 'K' turns "VmRSS:
                // 123456 kB" into "VmRSS", "123456", "B", so the figure is at index 1.
                String[] result = line.replace(" ", "").split("[: k K]");
                if (result[0].equals("VmRSS")) {
                    rssKb = result[1];
                    break;
                }
            }

            localBufferedReader.close();
            // If no VmRSS line is found, rssKb stays null and parsing throws. The catch then
            // returns 0. The value is converted from kB to MB.
            return Double.parseDouble(rssKb) / 1024;
        } catch (Exception localIOException) {
            localIOException.printStackTrace();
            return 0;
        }
    }

    static float getAppCpuUsage() {
        float total1 = getTotalCpuTime();
        float app1 = getAppCpuTime();
        try {
            // The 360 ms pause sets the sampling window. Both the total and the process times are
            // read before and after it, so only their growth counts.
            Thread.sleep(360L);
        } catch (Exception localException) {
        }
        float total2 = getTotalCpuTime();
        float app2 = getAppCpuTime();
        // Gives the process's share of all CPU time in the window. If the total grew by 1,000
        // jiffies and the process by 50, the result is 5.0.
        return (100 * (app2 - app1)) / (total2 - total1);
    }

    public static int getCpuUsage() {
        float cpu1 = getTotalCpuTime();
        float idle1 = getIdleCpuTime();
        try {
            Thread.sleep(360L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        float cpu2 = getTotalCpuTime();
        float idle2 = getIdleCpuTime();
        // Equal totals mean no CPU time passed between the reads, so -1 is returned instead of
        // dividing by zero.
        if (Float.valueOf(cpu2).equals(cpu1)) return -1;
        // The busy share is 1 minus idle growth over total growth. With 1,000 total and 250 idle
        // jiffies the result is 75.
        return (int) ((1 - (idle2 - idle1) / (cpu2 - cpu1)) * 100);
    }

    static long getTotalCpuTime() {
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            // The first /proc/stat line is the aggregate "cpu" row. Its label is followed by two
            // spaces, so splitting on a single space leaves an empty string at index 1 and the
            // counters start at index 2.
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (cpuInfos == null) return 0;
        long sum = 0;
        try {
            // The seven counters at indexes 2 to 8, user through softirq, form the total. Any
            // parse failure leaves sum at 0.
            sum = Long.parseLong(cpuInfos[2])
                    + Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])
                    + Long.parseLong(cpuInfos[5]) + Long.parseLong(cpuInfos[6])
                    + Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sum;
    }

    static long getIdleCpuTime() {
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (cpuInfos == null) return 0;
        long sum = 0;
        try {
            // Index 5 is the idle counter, which is one of the columns summed by getTotalCpuTime,
            // so idle growth never exceeds total growth.
            sum = Long.parseLong(cpuInfos[5]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sum;
    }

    static long getAppCpuTime() {
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + android.os.Process.myPid() + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        long sum = 0;
        try {
            // In /proc/<pid>/stat, fields 13 to 16 are utime, stime, cutime and cstime, so the
            // figure includes time of waited-for children. If the file can't be read, cpuInfos
            // stays null, and this block's catch returns 0.
            sum = Long.parseLong(cpuInfos[13])
                    + Long.parseLong(cpuInfos[14]) + Long.parseLong(cpuInfos[15])
                    + Long.parseLong(cpuInfos[16]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sum;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

}
