/*
 * Declares a class with no fields, constructors or methods.
 */
package com.example.csmall.Activity.WebView;

/**
 * Package-private, so only code in this package can refer to it.
 */
class EmptyPlaceholder {
}
