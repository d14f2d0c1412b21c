/*
 * Declares an empty package-private class that has no members or behavior.
 */
package com.example.csmall.Activity.OrderManagement;

class EmptyPlaceholder {
}
