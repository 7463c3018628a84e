/*
 * Packs files and directory trees into one zip archive. zipFiles opens the target file, passes
 * each source path to addToZip, and deletes the partial archive if anything fails before finish.
 * addToZip walks directories recursively and copies each regular file into the stream in 8192-byte
 * chunks.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具
 */
public class ZipUtils {
    //定义缓冲区大小
    private static final int BUFFER = 8192;

    /**
     * 递归压缩方法
     */
    public static void addToZip(String filepath, ZipOutputStream zos) throws IOException {
        if (zos == null) {
            return;
        }
        File file = new File(filepath);
        if (file.isFile()) {
            // Entries take only the file name, so nested files land at the archive root, and two
            // files with the same name make putNextEntry throw a ZipException.
            ZipEntry entry = new ZipEntry(file.getName());
            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(fis);
            try {
                zos.putNextEntry(entry);
                int count;
                byte[] buf = new byte[BUFFER];
                while ((count = bis.read(buf)) != -1) {
                    zos.write(buf, 0, count);
                }
                zos.closeEntry();
            } finally {
                bis.close();
            }
        } else {
            // A missing path is neither a file nor a listable directory, so list returns null and
            // the IOException names that path.
            String filelist[] = file.list();
            if (filelist == null) {
                throw new IOException("Cannot read source path: " + filepath);
            }
            // An empty directory gets its own entry ending in the separator, since no file entry
            // would record it.
            if (filelist.length <= 0) {
                ZipEntry entry = new ZipEntry(filepath + File.separator);
                zos.putNextEntry(entry);
                zos.closeEntry();
            }
            for (String s : filelist) {
                addToZip(filepath + File.separator + s, zos);
            }
        }
    }

    /**
     * 压缩文件
     *
     * @param srcfiles    要压缩的文件（列表）
     * @param zipfilename 生成压缩文件的文件名
     */
    public static void zipFiles(List<String> srcfiles, String zipfilename) throws IOException {
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipfilename)));
        boolean done = false;
        try {
            for (String s : srcfiles) {
                addToZip(s, zos);
            }
            zos.finish();
            done = true;
        } finally {
            zos.close();
            if (!done) {
                new File(zipfilename).delete();
            }
        }
    }
}
