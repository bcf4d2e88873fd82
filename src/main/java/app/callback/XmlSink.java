/*
 * Callback receiving a tagged list of ProductByTagResponseModel values, an untagged failure, a
 * tag-only warning, or a scoped log.
 */
package app.callback;

import java.util.List;

import app.model3.ProductByTagResponseModel;

public interface XmlSink {
    void acceptXml(List<ProductByTagResponseModel> xml, String tag);

    void reportFailure(Throwable error);

    void reportWarning(String tag);

    void logInfo(String scope, String message);
}
