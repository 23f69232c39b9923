(function() {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var messageHandlers = {};
    var responseCallbacks = {};
    var sendMessageQueue = [];
    var uniqueId = 1;
    var messagingIframe = document.createElement('iframe');
    messagingIframe.style.display = 'none';
    document.documentElement.appendChild(messagingIframe);

    function registerHandler(handlerName, handler) {
        messageHandlers[handlerName] = handler;
    }

    function callHandler(handlerName, data, responseCallback) {
        var callbackId = 'js_cb_' + (uniqueId++);
        responseCallbacks[callbackId] = responseCallback;
        queueMessage({ handlerName: handlerName, data: data, callbackId: callbackId });
    }

    function queueMessage(message) {
        sendMessageQueue.push(message);
        messagingIframe.src = 'cyrinor://__WVJB_QUEUE_MESSAGE__';
    }

    // Called by the app after it saw the iframe's URL: hands it every queued message as JSON.
    function _fetchQueue() {
        var messages = JSON.stringify(sendMessageQueue);
        sendMessageQueue = [];
        window.WebViewJavascriptBridgeInterface.handleMessages(messages);
    }

    function _handleMessageFromJava(message) {
        if (message.responseId) {
            var responseCallback = responseCallbacks[message.responseId];
            delete responseCallbacks[message.responseId];
            if (responseCallback) {
                responseCallback(message.responseData);
            }
            return;
        }
        var handler = messageHandlers[message.handlerName];
        if (!handler) {
            console.log('WebViewJavascriptBridge: no handler for ' + message.handlerName);
            return;
        }
        handler(message.data, function(responseData) {
            queueMessage({ responseId: message.callbackId, responseData: responseData });
        });
    }

    window.WebViewJavascriptBridge = {
        registerHandler: registerHandler,
        callHandler: callHandler,
        _fetchQueue: _fetchQueue,
        _handleMessageFromJava: _handleMessageFromJava
    };
})();
