/*
 * Declares an empty package-private class with no members.
 */
package com.example.csmall.adapter;

class EmptyHolder {
}
