/*
 * File helpers that work only on the direct children of one directory and do not recurse.
 */
package com.example.csmall.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileUtils {

	/**
	 * Get lastModified newest file
	 * 
	 * @param directory
	 * @return
	 */
	public static String getLatestFile(String directory) {
		List<File> list = listFiles(directory);
		Iterator<File> iterator = list.iterator();
		// No plain files, or a path that is not a directory, gives null.
		if (!iterator.hasNext()) {
			return null;
		}
		File latestFile = iterator.next();
		while (iterator.hasNext()) {
			File testFile = iterator.next();
			// The strict comparison keeps the first file listed when two modification times are
			// equal.
			if (latestFile.lastModified() < testFile.lastModified()) {
				latestFile = testFile;
			}
		}
		return latestFile.getAbsolutePath();
	}

	public static void deleteFilesIn(File directory) {
		if (directory == null) {
			return;
		}
		// Missing paths and plain files are ignored. Each child is deleted without checking the
		// result.
		if (directory == null || !directory.exists() || !directory.isDirectory()) {
			return;
		}
		File files[] = directory.listFiles();
		for (File file : files) {
			file.delete();
		}
	}

	/**
	 * 列出此目录下的文件（不包括目录、子目录）
	 * 
	 * @param directory
	 * @return
	 */
	public static List<File> listFiles(String directory) {
		List<File> list = new ArrayList<File>();
		File path = new File(directory);
		// A missing path or a plain file yields an empty list.
		if (path.isDirectory()) {
			for (File file : path.listFiles()) {
				if (!file.isDirectory()) {
					list.add(file);
				}
			}
		}
		return list;
	}
}
