/*
 * Getter contract for update-check data: flags, display text, update URL and version.
 */
package cc.cyteria.sdk.beans;

public interface UpdateProtocol {

    boolean isForce_update();
    String getTitle();
    String getContent();
    boolean isUpdate();
    String getUpdateUrl();
    String getVersion();
}
