package com.callenia.luyan.network.model.messageCenter

/**
 * Item of GET api/message/v2/notification. Nothing reads its fields yet.
 */
class MessageInfo
