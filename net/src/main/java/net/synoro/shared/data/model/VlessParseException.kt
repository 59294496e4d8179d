/*
 * Exception carrying only a message, thrown by VlessUriParser for every rejected URI.
 */
package net.synoro.shared.data.model

class VlessParseException(message: String) : Exception(message)
