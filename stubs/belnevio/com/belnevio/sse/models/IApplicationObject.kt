// Stand-in for the security/fraud SDK's application-object model (com.belnevio.sse.models), outside
// code this repo doesn't hold: the type the SDK's serializer registers an adapter for.
package com.belnevio.sse.models

interface IApplicationObject
