package cc.cyteria.sdk.fresco;

/**
 * The image loader callers depend on; no caller uses a member of it yet.
 */
public interface ILoad {
}
