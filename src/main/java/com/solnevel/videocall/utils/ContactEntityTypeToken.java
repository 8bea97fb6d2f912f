/*
 * Gson type token whose getType() describes ContactEntity, used by PrefsUtils to decode the saved
 * JSON.
 */
package com.solnevel.videocall.utils;

import com.google.gson.reflect.TypeToken;
import com.solnevel.videocall.entitis.ContactEntity;

final class ContactEntityTypeToken extends TypeToken<ContactEntity> {
}
