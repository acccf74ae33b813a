/*
 * Turns a local signal archive into a PBRoomData for offline playback. loadData either reuses a
 * previously extracted session folder or unpacks the gzip-compressed tar into outDir, keeping the
 * relative entry names in fileList. The chat, all, command, user and expression lookups and the
 * image map are then resolved from that list against outDir. The result, or an LPError when
 * nothing could be listed, is pushed to the given emitter. Only loadData fills fileList, so the
 * helper methods depend on it running first.
 */
package com.baijiayun.videoplayer;

import io.reactivex.ObservableEmitter;

import android.text.TextUtils;

import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.playback.util.FileUtils;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.apache.commons.compress.utils.IOUtils;

public class OfflineRoomDataLoader {
    private File signalFile;
    private File outDir;
    /**
     * Names the subfolder of outDir that loadData checks for an earlier extraction; the second
     * constructor stores roomId here.
     */
    private long sessionId;
    private List<String> fileList;
    /**
     * Optional; when set, loadData records the extracted size on it.
     */
    private PBRoomImpl.OfflineEntry offlineEntry;

    public OfflineRoomDataLoader(String singalFilePath, File outputDir, long sessionId) {
        signalFile = new File(singalFilePath);
        this.outDir = outputDir;
        this.sessionId = sessionId;
        ErrorReporter.getInstance().logInfo("signalFilePath:" + singalFilePath + ", outDir:" + (outDir.getAbsolutePath()));
    }

    /**
     * Builds the output folder name from the ids, adding userId and sessionCounter only when
     * positive: roomId 100, userId 7 and counter 2 give "100_7_2", while userId 0 with counter 2
     * gives "100_2".
     */
    public OfflineRoomDataLoader(String singalFilePath, File outputDir, long roomId, long userId, int sessionCounter, PBRoomImpl.OfflineEntry offlineEntry) {
        signalFile = new File(singalFilePath);
        String dir = String.valueOf(roomId);
        if (userId > 0) {
            dir += "_" + userId;
        }
        if (sessionCounter > 0) {
            dir += "_" + sessionCounter;
        }
        this.outDir = new File(outputDir, dir);
        this.sessionId = roomId;
        this.offlineEntry = offlineEntry;
        ErrorReporter.getInstance().logInfo("signalFilePath:" + singalFilePath + ", outDir:" + (outDir.getAbsolutePath()));
    }

    /**
     * Unpacks each entry under outputDir and returns the entry names in archive order, directories
     * included. Each target is canonicalized and must equal or sit below the canonical base, so an
     * entry such as "../x" makes the whole call fail with IOException; files already written stay
     * on disk.
     */
    static List<String> untar(File inputFile, String outputDir) throws IOException {
        TarArchiveInputStream inputStream = new TarArchiveInputStream(new GzipCompressorInputStream(new FileInputStream(inputFile)));
        TarArchiveEntry tarEntry = inputStream.getNextTarEntry();
        ArrayList<String> fileList = new ArrayList<>();
        String basePath = new File(outputDir).getCanonicalPath();
        while (tarEntry != null) {
            File outFile = new File(outputDir + File.separator + tarEntry.getName());
            String outPath = outFile.getCanonicalPath();
            // Appending a separator before startsWith stops a sibling such as "/out2" from passing
            // as inside "/out".
            if (!outPath.equals(basePath) && !outPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
                throw new IOException("entry is outside of the target directory: " + tarEntry.getName());
            }
            if (tarEntry.isDirectory()) {
                if (!outFile.isDirectory() && !outFile.mkdirs()) {
                    throw new IOException("failed to create directory " + outFile);
                }
                fileList.add(tarEntry.getName());
            } else {
                File parent = outFile.getParentFile();
                if (!parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("failed to create directory " + parent);
                }
                FileOutputStream out = new FileOutputStream(outFile);
                // Copies only the current entry's bytes, since the tar stream ends each read at
                // the entry boundary.
                IOUtils.copy(inputStream, out);
                out.close();
                fileList.add(tarEntry.getName());
            }
            tarEntry = inputStream.getNextTarEntry();
        }
        return fileList;
    }

    /**
     * Adds every file and folder below dir to out, as paths relative to the starting folder.
     */
    private static void listRelative(File dir, String prefix, List<String> out) {
        // listFiles returns null for a non-folder or an I/O failure, which ends this branch
        // without adding anything.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = prefix + child.getName();
            out.add(name);
            if (child.isDirectory()) {
                listRelative(child, name + File.separator, out);
            }
        }
    }

    /**
     * Returns the first entry in fileList order whose name ends with name, or "" when none does;
     * callers test the result with TextUtils.isEmpty. fileList must be non-null here.
     */
    private String findFileEndingWith(String name) {
        for (String str : fileList) {
            if (str.endsWith(name)) {
                return str;
            }
        }
        return "";
    }

    /**
     * Collects the chat_N.json files and returns one File per index from 0 up to the highest N,
     * under the folder of the first chat file found. With chat_0.json and chat_2.json listed,
     * count becomes 2 and three entries are built, including chat_1.json whether or not it was
     * listed. With no chat file, count stays -1 and an empty array results.
     */
    private File[] buildChatFiles() {
        if (fileList == null) {
            return new File[0];
        }
        String path = "";
        int count = -1;
        for (String file : fileList) {
            if (file.endsWith(".json")) {
                String[] split = file.split(File.separator);
                if (split.length > 0 && split[split.length - 1].startsWith("chat_")) {
                    // substring(5) drops "chat_", so "chat_12.json" yields "12" and index 12; a
                    // name whose middle part is not a number makes parseInt throw.
                    int chatIndex = Integer.parseInt(split[split.length - 1].substring(5).split(".json")[0]);
                    if (TextUtils.isEmpty(path)) {
                        path = file;
                    }
                    count = Math.max(count, chatIndex);
                }
            }
        }
        String[] split = path.split(File.separator);
        StringBuilder sb = new StringBuilder();
        // Rebuilds the folder part of that first path with a leading separator; File(outDir, ...)
        // resolves it beneath outDir.
        for (int i = 0; i < split.length - 1; i++) {
            sb.append(File.separator).append(split[i]);
        }
        sb.append(File.separator);
        File[] files = new File[count + 1];
        for (int i = 0; i < files.length; i++) {
            files[i] = new File(outDir, sb.toString() + "chat_" + i + ".json");
        }
        return files;
    }

    public void loadData(ObservableEmitter<? super PBRoomData> emitter) {
        /**
         * Reuse an already extracted signal directory if present,
         * otherwise untar the signal file.
         */
        boolean isSignalDirExist = outDir.exists() && outDir.listFiles().length > 0;
        if (isSignalDirExist) {
            // Reuse needs both outDir and its sessionId subfolder to be non-empty; otherwise the
            // archive is unpacked again.
            File signalDir = new File(outDir, String.valueOf(sessionId));
            isSignalDirExist = signalDir.exists() && signalDir.listFiles().length > 0;
        }
        if (isSignalDirExist) {
            // From here on outDir points at the session subfolder, so every later File(outDir,
            // name) resolves inside it.
            outDir = new File(outDir, String.valueOf(sessionId));
            // Walks the folder so nested paths are listed relative to outDir, like the entries
            // that untar returns.
            fileList = new ArrayList<>();
            listRelative(outDir, "", fileList);
            ErrorReporter.getInstance().logInfo("isSignalDirExist true。 mOutDir.size=" + outDir.list().length);
        } else {
            try {
                fileList = untar(signalFile, outDir.getAbsolutePath());
            } catch (IOException e) {
                ErrorReporter.getInstance().logError("unTar error:" + e.getMessage());
                e.printStackTrace();
                // A null list makes buildChatFiles return no files and sends control to the error
                // branch below.
                fileList = null;
            }
        }
        if (offlineEntry != null) {
            // Measured after extraction or reuse, on whichever folder outDir now names.
            offlineEntry.signalSize = FileUtils.sizeOfDirectory(outDir);
        }
        PBRoomData roomData = new PBRoomData();
        roomData.signal = new PBRoomData.PBSignal();
        roomData.signal.expression = new PBRoomData.FileUrl();
        roomData.signal.expressionDir = new PBRoomData.FileUrl();
        File[] chatFiles = buildChatFiles();
        if (chatFiles.length > 0) {
            roomData.signal.chat = new PBRoomData.FileUrl[chatFiles.length];
            for (int i = 0; i < roomData.signal.chat.length; i++) {
                roomData.signal.chat[i] = new PBRoomData.FileUrl();
                roomData.signal.chat[i].localFile = chatFiles[i];
                roomData.signal.chat[i].name = "chat_" + i + ".json";
            }
        }
        roomData.pptFiles = new HashMap<>();
        // Each loadData run calls exactly one of onError or onNext.
        if (fileList == null || fileList.size() == 0) {
            ErrorReporter.getInstance().logError("数据文件解压失败，请检查文件完整性");
            emitter.onError(new LPError(1, "数据文件解压失败，请检查文件完整性"));
        } else {
            String temp;
            if (!TextUtils.isEmpty(temp = findFileEndingWith("all.json"))) {
                roomData.signal.all = new PBRoomData.FileUrl();
                roomData.signal.all.localFile = new File(outDir, temp);
            }
            if (!TextUtils.isEmpty(temp = findFileEndingWith("command.json"))) {
                roomData.signal.command = new PBRoomData.FileUrl();
                roomData.signal.command.localFile = new File(outDir, temp);
            }
            if (!TextUtils.isEmpty(temp = findFileEndingWith("user.json"))) {
                roomData.signal.user = new PBRoomData.FileUrl();
                roomData.signal.user.localFile = new File(outDir, temp);
            }
            if (TextUtils.isEmpty(temp = findFileEndingWith("expression.json"))) {
                roomData.signal.expression.localFile = null;
            } else {
                roomData.signal.expression.localFile = new File(outDir, temp);
            }
            // Tar folder entries end in a separator, but names from the folder walk do not. The suffix
            // therefore changes with the source.
            if (TextUtils.isEmpty(temp = findFileEndingWith("expression" + (isSignalDirExist ? "" : File.separator)))) {
                roomData.signal.expressionDir.localFile = null;
            } else {
                roomData.signal.expressionDir.localFile = new File(outDir, temp);
            }
            for (String file : fileList) {
                // Images outside any expression path become document pages, keyed by bare file
                // name; two images with the same name in different folders leave only the later
                // one in the map.
                if ((file.endsWith(".png") || file.endsWith(".jpg")) && !file.contains("expression")) {
                    File target = new File(outDir, file);
                    roomData.pptFiles.put(target.getName(), target.getAbsolutePath());
                }
            }
            emitter.onNext(roomData);
        }
    }
}
