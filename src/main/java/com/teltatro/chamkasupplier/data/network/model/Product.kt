/*
 * Class with no members; the product fields are carried by ProductModel instead.
 */
package com.teltatro.chamkasupplier.data.network.model

class Product
