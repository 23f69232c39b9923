/*
 * Single-method callback that receives one int value through update.
 */
package cc.cyteria.sdk.update;

public interface DownloadManagerCallBack {
 void update(int value);

}
