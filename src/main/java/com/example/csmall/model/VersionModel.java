/*
 * Adds version data to the fields inherited from BaseModel: number, name, download url and
 * description.
 */
package com.example.csmall.model;

public class VersionModel extends BaseModel {

    public Data data;

    public static final class Data {
        public String version;
        public String versionName;
        public String downloadUrl;
        public String desc;
    }
}
