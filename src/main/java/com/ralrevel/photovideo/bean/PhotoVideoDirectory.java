/*
 * Groups media entries under one folder, along with its cover path, id, name and date added.
 * Entries come in through addPhotoVideo or setPhotoVideo, and both drop any entry whose path fails
 * CommonUtils.fileIsExists, so the list holds only files that existed when they were added.
 * Equality and hashCode both rest on fileId plus fileName.
 */
package com.ralrevel.photovideo.bean;

import android.text.TextUtils;

import com.ralrevel.photovideo.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹数据实体类
 */
public class PhotoVideoDirectory {
    private String coverPath;
    private String fileId;
    private String fileName;
    private long dateAdded;
    private List<PhotoVideo> photovideos = new ArrayList<>();

    @Override
    public boolean equals(Object o) {

        if (this == o) { return true; }

        if (!(o instanceof PhotoVideoDirectory)) { return false; }

        PhotoVideoDirectory directory = (PhotoVideoDirectory) o;

        boolean sameFile = false;

        // Two distinct instances are equal only when both fileIds are non-empty and match; an
        // empty id on either side makes them unequal.
        if (!TextUtils.isEmpty(fileId) && !TextUtils.isEmpty(directory.fileId)) {
            if (!TextUtils.equals(fileId, directory.fileId)) {
                return false;
            }
            sameFile = true;
        } else {
            return false;
        }

        // Names must also match, compared null-safely by TextUtils.equals.
        return sameFile && TextUtils.equals(fileName, directory.fileName);
    }

    @Override
    public int hashCode() {
        // With no id the hash falls back to the name; such an object can only equal itself, so
        // this stays consistent with equals.
        if (TextUtils.isEmpty(fileId)) {
            return TextUtils.isEmpty(fileName) ? 0 : fileName.hashCode();
        }
        int result = fileId.hashCode();
        if (!TextUtils.isEmpty(fileName)) {
            result = 31 * result + fileName.hashCode();
        }
        return result;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public List<String> getPhotoPaths() {
        List<String> result = new ArrayList<>(photovideos.size());
        for (PhotoVideo photovideo : photovideos) {
            result.add(photovideo.getPath());
        }
        return result;
    }

    public void addPhotoVideo(long id, String path, String mimeType, long size, long duration) {
        if (CommonUtils.fileIsExists(path)) {
            photovideos.add(new PhotoVideo(id, path, mimeType, size, duration));
        }
    }

    public List<PhotoVideo> getPhotoVideo() {
        return photovideos;
    }

    public void setPhotoVideo(List<PhotoVideo> photovideos) {
        if (photovideos == null) {
            return;
        }
        // Removes from the given list in place, and j advances only past kept items, so after a
        // removal the next element is read at the same index; e.g. [missing, b] removes at j=0,
        // then keeps b at j=0.
        int size = photovideos.size();
        for (int i = 0, j = 0; i < size; i++) {
            PhotoVideo photoVideo = photovideos.get(j);
            if (photoVideo == null || !CommonUtils.fileIsExists(photoVideo.getPath())) {
                photovideos.remove(j);
            } else {
                j++;
            }
        }

        // The caller's filtered list itself is stored, not a copy; a null argument leaves the
        // current list untouched.
        this.photovideos = photovideos;
    }
}
