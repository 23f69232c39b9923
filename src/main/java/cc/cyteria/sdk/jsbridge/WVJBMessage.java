/*
 * Mutable fields of one bridge message: handler name, payload data, and callback or response
 * identifiers.
 */
package cc.cyteria.sdk.jsbridge;

public class WVJBMessage {
	public String handlerName;
	public String callbackId;
	public Object data;
	public String responseId;
	public Object responseData;
}
