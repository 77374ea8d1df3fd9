// Stand-in for the Insider analytics SDK (not served by any registry): names of its preference files.
package com.pelteno.insider;

enum PreferenceFile {
    INSIDER("INSIDER");

    private final String fileName;

    PreferenceFile(String fileName) {
        this.fileName = fileName;
    }

    String getFileName() {
        return fileName;
    }
}
