/*
 * Gson target for the newest-edition answer, which TempUpdateManager.checkUpdate reads through
 * UpdateProtocol's getters. Field names match the JSON keys, underscore included. Missing booleans
 * stay false, so an answer without update offers nothing.
 */
package com.cyrinor.fyhs.model;

import cc.cyteria.sdk.beans.UpdateProtocol;

/**
 * The backend's newest app edition (app_home/getAppEdition.dql).
 */
public class UpdateBean implements UpdateProtocol {

    private boolean force_update;
    private String title;
    private String content;
    private boolean update;
    private String updateUrl;
    private String version;

    @Override
    public boolean isForce_update() {
        return force_update;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public boolean isUpdate() {
        return update;
    }

    @Override
    public String getUpdateUrl() {
        return updateUrl;
    }

    @Override
    public String getVersion() {
        return version;
    }
}
