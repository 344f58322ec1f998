package com.valdaren.module_core.common.utils

/** Made by PayOrderActivity before it hashes the password; the hashing itself is EncryptUtils'. */
class MD5
